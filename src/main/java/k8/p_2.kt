package k8

import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

/** The app's image loader (Coil's) in the shrunk form its callers use: [b] enqueues a request. */
class p_2(private val loader: ImageLoader) : ImageLoader by loader {
    fun b(request: ImageRequest): Disposable = loader.enqueue(request)
}
