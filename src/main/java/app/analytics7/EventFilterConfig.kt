/*
 * Groups twelve read-only settings fixed at construction: intervals and timeouts, count and
 * storage limits, an enabled flag, and several star-projected event and attribute sets.
 */
package app.analytics7

class EventFilterConfig(
    val flushIntervalMillis: Long,
    val sessionTimeoutMillis: Long,
    val maxEventCount: Int,
    val blackListedEvents: Set<*>,
    val flushEvents: HashSet<*>,
    val maxStorageBytes: Long,
    val gdprEvents: HashSet<*>,
    val blockUniqueIdRegex: Set<*>,
    val blackListedUserAttributes: Set<*>,
    val isEnabled: Boolean,
    val whitelistedEvents: HashSet<*>,
    val retentionMillis: Long
)
