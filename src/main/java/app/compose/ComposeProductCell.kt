package app.compose

/** Log lines of the MoEngage core's real-time-trigger module loader (vendored core). */
object ComposeProductCell {
    @JvmField
    val rttLoadFailedMessage: () -> String = { "RttLoader : RTT module not present, real-time triggers are off." }
}
