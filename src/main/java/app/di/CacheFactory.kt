/*
 * Builds one of two Coil image caches each time it is invoked, chosen by the index given at
 * construction; nothing is kept, so every call returns a new cache.
 */
package app.di

import com.dorravex.android.application.MainApplication

class CacheFactory(
    private val application: MainApplication,
    private val index: Int
) : () -> Any {

    // Index 0 builds the first cache, any other index the one kept in "image_cache"
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // The memory cache may grow to 30 percent of the memory Coil measures for the app.
                coil.memory.MemoryCache.Builder(application)
                    .also { b ->
                        b.maxSizePercent(0.30)
                    }
                    .build()
            }

            else -> {
                // The disk cache lives in the image_cache folder under the app's cache directory
                // and is capped at 8 percent of disk space.
                coil.disk.DiskCache.Builder()
                    .also { b ->
                        b.directory(
                            application.cacheDir.resolve("image_cache")
                        )
                        b.maxSizePercent(0.08)
                    }
                    .build()
            }
        }
    }
}
