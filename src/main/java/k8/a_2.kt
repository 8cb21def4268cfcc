package k8

import android.content.Context
import coil.ImageLoader
import coil.imageLoader

/** Shrunk shared name: [q] is the app's image loader. */
object a_2 {
    @JvmStatic fun q(context: Context): ImageLoader = context.imageLoader
}
