/*
 * Builds PodcastActivity directly with Robolectric, without the app sandbox or backend. A config
 * cache holding only the theme's video address is wrapped in a repository and assigned to the
 * activity before setup. After the main looper is idled, the view tree is searched for the player,
 * and its media item, autoplay flag and screen name are checked.
 */
package com.dorravex.android.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import com.google.android.exoplayer2.ui.PlayerView
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The podcast tab's screen streams the podcast theme's video, looping, on black.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodcastActivityTest {

    @Test
    fun podcastScreenStreamsTheThemesVideo() {
        val url = "http://localhost:8787/media/podcast.mp4"
        val cache = InfoConfigFileCache(RuntimeEnvironment.getApplication())
        cache.save(buildJsonObject {
            putJsonObject("theme") { putJsonObject("podcastTheme") { putJsonObject("hypatia") { put("videoBackground", url) } } }
        })
        val controller = Robolectric.buildActivity(PodcastActivity::class.java)
        // vennConfig is assigned before setup() so the activity's creation already sees this
        // config.
        controller.get().vennConfig = InfoConfigRepository2(cache)

        val activity = controller.setup().get()
        // Idling runs the work posted to the main thread before the player is read.
        shadowOf(Looper.getMainLooper()).idle()

        val player = findPlayer(activity.window.decorView)!!.player!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(true, player.playWhenReady)
        assertEquals("Streaming", activity.getScreenName())
    }

    /**
     * Depth-first search that returns the first PlayerView in the tree, or null when there is
     * none; the caller's !! then fails the test.
     */
    private fun findPlayer(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPlayer(view.getChildAt(it)) }
        else -> null
    }
}
