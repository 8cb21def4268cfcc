package sl

/**
 * A session of the app (vendored push core): when it started, as an RFC 3339 text, and the source
 * that opened it (null when none is known).
 */
class Listener(@JvmField val startTime: String, @JvmField val source: StringUtils?)
