package kn

/** How a Storefront GraphQL call may use the HTTP cache (see TimeBasedCachePolicy). */
interface CachePolicy {
    /** The fetch strategy sent in the request's cache header. */
    val strategy: TimeBasedCachePolicy.Strategy
}
