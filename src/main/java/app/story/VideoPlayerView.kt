/*
 * VideoView that loads a URL without controller, click or focus handling, leaving muting and
 * playback start to VideoPreparedListener once prepared.
 */
package app.story

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView

class VideoPlayerView(context: Context) : VideoView(context, null, 0, 0) {
    fun prepareVideo(url: String?, preparedCallback: (MediaPlayer) -> Unit) {
        isClickable = false
        isFocusable = false
        isFocusableInTouchMode = false
        setMediaController(null)

        // Set before the URI so the listener is in place when preparation completes.
        setOnPreparedListener(VideoPreparedListener(preparedCallback, this));

        this.setVideoURI(Uri.parse(url))
    }

    // Always sized to a 9:16 portrait frame based on the screen height.
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = context.resources.displayMetrics.heightPixels
        // Example: height 1920 gives width 1080; the size computed by super is discarded.
        val width = ((9 * height) / 16).toInt()

        setMeasuredDimension(width, height)
    }
}
