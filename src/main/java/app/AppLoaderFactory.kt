package app

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory

/** Builds the app-wide Coil image loader on first use (MainApplication installs it). */
class AppLoaderFactory(private val context: Context) : ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(context).build()
}
