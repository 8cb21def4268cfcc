/*
 * Runs one callback when the player reaches its ended state or reports an error; on an error, the
 * callback runs before the error is logged.
 */
package app.sidebar

import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.PlaybackException
import timber.log.Timber

class PlayerErrorListener(private val callback: () -> Unit) : Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // State 4: playback has ended
        if (playbackState == 4) {
            callback.invoke()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        callback.invoke()
        Timber.e(error)
    }
}
