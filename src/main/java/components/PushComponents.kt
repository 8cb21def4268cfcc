package components

/** Entry to the MoEngage push module's singletons (vendored core). */
object PushComponents {
    @JvmStatic
    fun pushHelper(): PushBaseHelper = PushBaseHelper

    @JvmStatic
    fun pushManager(): PushManager = PushManager
}
