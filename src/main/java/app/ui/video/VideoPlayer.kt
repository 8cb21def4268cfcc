package app.ui.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.story.VideoPlayerView

/**
 * Plays the video that [source] names when it is read, from its start, without controls. When
 * the video has played to its end, [onVisibilityChanged] is told to show the products (true).
 */
@Composable
fun VideoPlayer(source: () -> String?, modifier: Modifier = Modifier, onVisibilityChanged: (Boolean) -> Unit) {
    AndroidView(
        factory = { context -> VideoPlayerView(context) },
        modifier = modifier,
        update = { player ->
            player.setOnCompletionListener { onVisibilityChanged(true) }
            // Prepared again only when the page names another video, not on every recomposition.
            val url = source()
            if (player.tag != url) {
                player.tag = url
                player.prepareVideo(url) {}
            }
        }
    )
}
