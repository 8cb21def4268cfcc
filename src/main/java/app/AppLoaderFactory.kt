package app

import app.di.CacheFactory
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.dorravex.android.application.MainApplication

/**
 * Builds the app-wide Coil image loader on first use (MainApplication installs it), with the
 * memory cache (kind 0) and the "image_cache" disk cache (kind 1) that CacheFactory builds.
 */
class AppLoaderFactory(private val application: MainApplication) : ImageLoaderFactory {
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(application)
            .memoryCache { CacheFactory(application, 0)() as MemoryCache }
            .diskCache { CacheFactory(application, 1)() as DiskCache }
            .build()
}
