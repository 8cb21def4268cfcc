package app.action

/**
 * What one MoEngage core instance (vendored core) holds in memory while the app runs: the values
 * its config store keeps when the app goes to the background.
 */
class RuntimeCache {
    val data: MutableMap<String, String> = mutableMapOf()
}
