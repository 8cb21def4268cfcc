/*
 * On preparation it mutes the player, hands it to the callback, turns looping off, then starts the
 * owning view.
 */
package app.story

import android.media.MediaPlayer

class VideoPreparedListener(
    private val preparedCallback: (MediaPlayer) -> Unit,
    private val videoView: VideoPlayerView
) : MediaPlayer.OnPreparedListener {

    private val looping = false

    override fun onPrepared(player: MediaPlayer) {
        player.setVolume(0F, 0F)

        // Runs before looping is set and playback starts.
        preparedCallback(player)

        player.isLooping = looping
        videoView.start()
    }
}
