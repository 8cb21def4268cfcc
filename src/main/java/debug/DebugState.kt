package debug

/** Whether the app is a debuggable build, set when the MoEngage core initialises (vendored core). */
object DebugState {
    @JvmStatic
    var isDebugBuild: Boolean = false
}
