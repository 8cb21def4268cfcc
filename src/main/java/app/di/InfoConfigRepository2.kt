/*
 * Serves the app's InfoConfig from memory, falling back to decoding the JSON file kept by
 * InfoConfigFileCache when nothing is loaded. It derives the theme, product-page and style flags
 * from that config. The decoded config stays in loadedInfoConfig until reset() clears it, so the
 * next read goes back to the file.
 */
package app.di

import app.product2.VennConfig
import app.ui.compose3.ComposeRuntime
import android.content.Context
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import com.dorravex.model.theme.VennStyles
import kotlinx.coroutines.Job
import kotlinx.serialization.decodeFromString
import org.json.JSONObject
import timber.log.Timber

/**
 * Concrete implementation of the InfoConfig repository
 */
class InfoConfigRepository2(
    val infoConfigFileCache: InfoConfigFileCache
) : VennConfig {
    var loadedInfoConfig: InfoConfig? = null

    override fun getInfoConfig(): InfoConfig {
        loadedInfoConfig?.let { return it }

        Timber.e("Info config has fallen out of memory, attempting to load from cache")

        if (infoConfigFileCache.exists()) {
            Timber.e("Cached value detected")

            // This first decode's result is discarded. Its only effect is to print the stack trace
            // of a parse failure before the decode below throws the same error to the caller.
            try {
                defaultJson.decodeFromString<InfoConfig>(infoConfigFileCache.read())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return defaultJson.decodeFromString<InfoConfig>(infoConfigFileCache.read())
                .also {
                    Timber.e("Saving cached value to memory and returning it")
                    loadedInfoConfig = it
                }
        } else {
            // With neither memory nor file, getInfoConfig and every method built on it throw.
            throw RuntimeException("Config was not cached")
        }
    }

    override fun getTheme2(): ThemeConfig =
        getInfoConfig().theme

    fun getProductPages() =
        getInfoConfig().productPage

    /**
     * Reads the file directly rather than loadedInfoConfig, so it needs the file to exist;
     * otherwise openFileInput throws.
     */
    suspend fun collectImageUrls(activity: Context): List<Job> {
        val jsonObject = JSONObject(infoConfigFileCache.read())
        val urls = mutableListOf<Job>()
        ComposeRuntime.collectImages(activity, urls, jsonObject)
        Timber.d("FOUND ${urls.size} images")
        return urls
    }

    /**
     * True for any value other than the exact string "plp".
     */
    override fun isProductCellStyleNotPlp(): Boolean =
        getInfoConfig().productCellStyle != "plp"

    /**
     * Also true when ProductList has no entry, since the map lookup then gives null.
     */
    override fun isProductListNotV1(): Boolean =
        getInfoConfig().screenConfigurations[ScreenConfigurations.ProductList] != VennStyles.V1

    override fun reset() {
        loadedInfoConfig = null
    }

    /** The file cache under the splash screen's name for it. */
    val infoConfigCache: InfoConfigFileCache
        get() = infoConfigFileCache
}
