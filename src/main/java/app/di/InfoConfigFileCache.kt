package app.di

import android.content.Context
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.encodeToString

/**
 * Info config cache utility
 */
class InfoConfigFileCache(
    val context: Context
) {
    val fileName = "infoConfig.json"

    fun save(json: kotlinx.serialization.json.JsonObject) {
        // MODE_PRIVATE replaces any existing file, so each save overwrites the previous config.
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(defaultJson.encodeToString(json).toByteArray())
        }
    }

    /**
     * Throws FileNotFoundException when nothing has been saved, so check exists first.
     */
    fun read(): String = context.openFileInput(fileName).bufferedReader().use { it.readText() }

    fun exists(): Boolean = context.fileList().contains(fileName)

    /** The splash screen's names: whether a config is cached, and its cached JSON text. */
    fun isCached(): Boolean = exists()

    fun load(): String = read()
}
