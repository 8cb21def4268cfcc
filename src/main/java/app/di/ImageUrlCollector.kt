/*
 * Walks the top-level keys of a JSON object and launches a coroutine for each image URL it can
 * decode, appending each Job to the caller's shared urls list. Each value is tried in turn as an
 * ImageTheme, an ImageConfig, a nested object and an array. Every failed attempt is silently
 * skipped, so one value can match several shapes.
 */
package app.di

import android.content.Context
import app.ui.compose3.ComposeRuntime
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.theme.base.ImageTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Collects image urls from the Json provided by the implementor
 */
class ImageUrlCollector(
    val appContext: Context,
    val urls: MutableList<Job>,
    val jsonObject: JSONObject,
) {
    /**
     * Returns as soon as the coroutines are launched, not when they finish; the Jobs added to urls
     * track them.
     */
    suspend fun collect(scope: CoroutineScope) {
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()

            // Catch image theme
            try {
                // A value that decodes as both ImageTheme and ImageConfig adds two jobs for its
                // URL.
                val imageTheme = Json.decodeFromString<ImageTheme>(jsonObject.get(key).toString())
                urls.add(scope.launch(block = Span(imageTheme.url, appContext)))
            } catch (_: Exception) {}

            // Catch image config
            try {
                val imageConfig = Json.decodeFromString<ImageConfig>(jsonObject.get(key).toString())
                urls.add(scope.launch(block = Span(imageConfig.url, appContext)))
            } catch (_: Exception) {}

            // Catch object
            try {
                val objectValue = jsonObject.getJSONObject(key)
                ComposeRuntime.collectImages(appContext, urls, objectValue)
            } catch (_: Exception) {}

            // Catch array
            try {
                val arrayValue = jsonObject.getJSONArray(key)
                // Each element is re-parsed from its string form into a JSONObject. A non-object
                // element throws and is skipped alone, so the rest of the array is still read.
                for (index in 0 until arrayValue.length()) {
                    try {
                        ComposeRuntime.collectImages(appContext, urls, JSONObject(arrayValue.get(index).toString()))
                    } catch (_: Exception) {}
                }
            } catch (_: Exception) {}
        }
    }
}
