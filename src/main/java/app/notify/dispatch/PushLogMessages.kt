package app.notify.dispatch

/** Log lines of the push module's payload tasks (vendored push module). */
object PushLogMessages {
    private const val tag = "PushBase_6.7.1_PushHelper"

    @JvmField
    val assetCleanupFailed: () -> Any? = { "$tag deleteCachedImages() : " }

    @JvmField
    val campaignIdMissing: () -> Any? = { "$tag handlePayload() : campaign id is missing, not showing the push." }
}
