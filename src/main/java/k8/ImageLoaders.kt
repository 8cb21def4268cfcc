package k8

import android.content.Context
import coil.ImageLoader
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/**
 * The app's image loader as the outfit card calls it: [loaderFor] gives the application's Coil
 * loader, [load] queues a request (the image arrives later, into the request's target).
 */
class ImageLoaders private constructor(private val loader: ImageLoader) {
    fun load(request: ImageRequest): Disposable = loader.enqueue(request)

    companion object {
        @JvmStatic
        fun loaderFor(context: Context): ImageLoaders = ImageLoaders(context.imageLoader)
    }
}
