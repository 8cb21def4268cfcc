package kn

/** How a Storefront GraphQL call may use the HTTP cache (see TimeBasedCachePolicy). */
interface CachePolicy
