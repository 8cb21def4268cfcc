package storage

import android.content.Context
import model.SdkInstance
import java.io.File

/** The folder where a core instance keeps its files (vendored push core), under the app's files. */
class LocalFileStore(context: Context, sdkInstance: SdkInstance) {
    val basePath: String = File(context.filesDir, "moengage/" + sdkInstance.instanceMeta.instanceId).path

    companion object {
        /** Deletes the folder with all it holds. */
        @JvmStatic
        fun deleteFolder(folder: File) {
            folder.deleteRecursively()
        }
    }
}
