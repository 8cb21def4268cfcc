package v8

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * Builds one image request for the app's loader (Coil's ImageRequest.Builder): the data to load
 * (a URL), the view it goes into and the size, in pixels, it is decoded at.
 */
class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    fun data(data: Any?): ImageRequestBuilder = apply { builder.data(data) }

    fun target(imageView: ImageView): ImageRequestBuilder = apply { builder.target(imageView) }

    /** [size] is a number of pixels, e.g. "500". */
    fun size(size: String): ImageRequestBuilder = apply { builder.size(size.toInt()) }

    fun build(): ImageRequest = builder.build()
}
