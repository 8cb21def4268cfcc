/*
 * After suspending for five seconds, gathers image URLs from the activity's config and passes them
 * to preloadImages.
 */
package app.ui4

import app.di.InfoConfigRepository2
import app.dornenia.preloadImages
import com.dorravex.android.ui.MainActivity
import kotlinx.coroutines.delay

suspend fun delayedLoadAction(self: MainActivity) {
            val me = self
            // If the coroutine is cancelled here, the preload never runs.
            delay(5000)
            // Extract all image URLs from the config
            val config = me.vennConfig as InfoConfigRepository2
            val imageUrlsToLoad = config.collectImageUrls(me)

            preloadImages(imageUrlsToLoad)
        }
