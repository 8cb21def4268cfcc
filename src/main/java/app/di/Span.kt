package app.di

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * One image preload that [ImageUrlCollector] launches for each image url of the config: loads
 * [url] through the app's image loader, so its memory and disk caches hold it before a screen shows it.
 */
class Span(
    private val url: String?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (url.isNullOrBlank()) return
        context.imageLoader.execute(ImageRequest.Builder(context).data(url).build())
    }
}
