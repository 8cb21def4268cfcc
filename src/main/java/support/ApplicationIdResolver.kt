package support

/** Checks of the keys the config gives an SDK (for Intercom: its Android API key and app id). */
object ApplicationIdResolver {
    /** The SDK is set up when both its API key and its app id are given. */
    fun isConfigValid(apiKey: String?, appId: String?): Boolean = !apiKey.isNullOrBlank() && !appId.isNullOrBlank()
}
