package app.image

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's image loader: Coil's singleton loader of the application. */
object ImageLoaders {
    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = Coil.imageLoader(context)

    @JvmStatic
    fun get(context: Context): ImageLoader = imageLoader(context)
}
