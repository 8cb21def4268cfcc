package kn

/** The shared cache policies: mutations always go to the network and are never cached. */
object CachePolicies {
    @JvmField
    val NO_CACHE: CachePolicy = TimeBasedCachePolicy(TimeBasedCachePolicy.Strategy.NETWORK_ONLY)
}
