package app.image.request

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * Builds an image request for the app's loader (Coil's ImageRequest.Builder): the data to load
 * (a URL), the view it goes into and the memory-cache key.
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    var data: Any? = null
        set(value) {
            field = value
            builder.data(value)
        }

    fun target(imageView: ImageView): ImageRequestBuilder = apply { builder.target(imageView) }

    fun build(): ImageRequest = builder.build()

    companion object {
        /** Caches the loaded image in memory under [key]. */
        @JvmStatic
        fun cacheKey(request: ImageRequestBuilder, key: String?) {
            request.builder.memoryCacheKey(key)
        }
    }
}
