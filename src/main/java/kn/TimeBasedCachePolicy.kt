package kn

import java.util.concurrent.TimeUnit

/**
 * A cache policy with a fetch strategy and how long a cached answer stays usable; a null unit or
 * a duration of zero means no expiry. The strategy goes to the HTTP cache as a request header.
 */
class TimeBasedCachePolicy(
    override val strategy: Strategy,
    val duration: Long = 0L,
    val unit: TimeUnit? = null,
) : CachePolicy {

    enum class Strategy { CACHE_ONLY, NETWORK_ONLY, CACHE_FIRST, NETWORK_FIRST }
}
