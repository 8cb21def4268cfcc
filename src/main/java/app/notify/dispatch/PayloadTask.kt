/*
 * Runs one of two jobs for a push payload, chosen by the order of the constructor arguments. The
 * (sdkInstance, context, payload) order hands the payload to the instance's push handler. The
 * (context, sdkInstance, payload) order deletes the stored asset folder of the payload's campaign.
 * Parse and delete failures in the cleanup job are logged rather than thrown.
 */
package app.notify.dispatch

import android.content.Context
import android.os.Bundle
import app.handler.MultiDispatchHandler
import app.push2.PushComponents as AppHelpers
import app.push.EntryKey
import app.push2.PushComponents
import java.io.File
import payloadparsing.JsonPayloadHolder
import sdk.SdkInstance

class PayloadTask private constructor(
    val kind: Int,
    val context: Context,
    val sdkInstance: SdkInstance,
    val payload: Bundle,
) : Runnable {
    constructor(context: Context, sdkInstance: SdkInstance, payload: Bundle) :
        this(1, context, sdkInstance, payload)

    constructor(sdkInstance: SdkInstance, context: Context, payload: Bundle) :
        this(0, context, sdkInstance, payload)

    override fun run() {
        when (kind) {
            0 -> {
                AppHelpers.getEventManager()
                PushComponents.handlerFor(sdkInstance).handlePayload(context, payload)
            }
            else -> {
                // A payload that cannot be parsed is logged, and the task ends without touching
                // any files.
                val payloadNotification: EntryKey
                try {
                    payloadNotification = JsonPayloadHolder(sdkInstance, 2).parse(payload)
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, PushLogMessages.assetCleanupFailed)
                    return
                }
                val campaignId = payloadNotification.campaignId
                try {
                    // Nothing is deleted for a blank campaign id or when the payload asks to keep
                    // its assets.
                    if (campaignId.isBlank() || payloadNotification.addOnFeatures.keepAssets) {
                        return
                    }

                    val lifecycleMonitor = MultiDispatchHandler(context, sdkInstance)
                    val isDirectoryPresent = lifecycleMonitor.directoryExists(campaignId)
                    if (isDirectoryPresent) {
                        val baseDirectory = File("${lifecycleMonitor.tertiary as String?}/")
                        val assetDirectory = File("${lifecycleMonitor.tertiary as String?}/$campaignId")
                        // Deletes only when the campaign folder's canonical path lies strictly
                        // below the base folder, so an id containing .. cannot reach outside it.
                        if (isInsideDirectory(baseDirectory, assetDirectory)) {
                            MultiDispatchHandler.deleteRecursively(assetDirectory)
                        }
                    }
                } catch (e: Throwable) {
                    sdkInstance.logger.log(1, e, PushLogMessages.assetCleanupFailed)
                }
            }
        }
    }

    /**
     * Compares canonical paths against the base plus a trailing separator. With base /a/b, the
     * path /a/b/c passes, while /a/bc, /a/b itself and any path that resolves outside fail.
     */
    private fun isInsideDirectory(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        val targetPath = target.canonicalPath
        return targetPath.startsWith(prefix) && targetPath.length > prefix.length
    }
}
