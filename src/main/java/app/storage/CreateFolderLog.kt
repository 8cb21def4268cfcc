/*
 * Builds, only when invoked, a log text picked by type (0, 1 or anything else), with
 * holder.quaternary appended; a null value prints as "null".
 */
package app.storage

import app.handler.MultiDispatchHandler

/**
 * Builds log messages for the base folder checks
 */
internal class CreateFolderlog(
    private val holder: MultiDispatchHandler,
    private val type: Int
) : () -> String {
    override fun invoke(): String {
        return when (type) {
            0 -> " createBaseFolderIfRequired() : Creating base folder" + (holder.quaternary as String?)
            1 -> " createBaseFolderIfRequired() : Folder exists" + (holder.quaternary as String?)
            else -> " doesDirectoryExists() : " + (holder.quaternary as String?)
        }
    }
}
