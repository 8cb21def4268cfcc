package compat

/**
 * Runs before the app's notification channel is created. Channels exist from API 26, the level at
 * which MainApplication calls this, so there is nothing left to set up first.
 */
object ChannelSupport {
    fun prepare() {}
}
