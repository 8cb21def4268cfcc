package app.handler

import android.content.Context
import java.io.File
import sdk.SdkInstance

/**
 * The push module's file store of one core instance (vendored push module): each campaign's
 * downloaded assets live in a folder named by its campaign id under the instance's base folder
 * (tertiary).
 */
class MultiDispatchHandler(context: Context, sdkInstance: SdkInstance) {

    /** The base folder of the instance's push assets. */
    val tertiary: Any? = File(context.filesDir, "moengage/" + sdkInstance.instanceMeta.instanceId).path

    /** The file store's log tag, which its folder log lines (app.storage.CreateFolderlog) end with. */
    val quaternary: Any? = "Core_FileManager"

    /** The event being tracked, in the event-tracking role the track-event log lines read. */
    var eventName: Any? = null

    fun directoryExists(directoryName: String): Boolean = File(tertiary as String, directoryName).isDirectory

    companion object {
        /** Deletes the file, or the folder with everything in it. */
        @JvmStatic
        fun deleteRecursively(file: File) {
            file.deleteRecursively()
        }
    }
}
