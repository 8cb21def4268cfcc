package core

/** Process-wide switches of the SDK layer: [isLoggingEnabled] logs at every level whatever each log config says. */
object GlobalState {
    @JvmField
    var isLoggingEnabled: Boolean = false
}
