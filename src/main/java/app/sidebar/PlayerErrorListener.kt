package app.sidebar

import app.callback.f1_2
import app.callback.m_2
import timber.log.Timber

class PlayerErrorListener(private val callback: () -> Unit) : f1_2 {

    /**
     * Only state 4 triggers the callback. Every other state is ignored.
     */
    override fun d(playbackState: Int) {
        // State 4: playback has ended
        if (playbackState == 4) {
            callback.invoke()
        }
    }

    override fun k(error: m_2) {
        // Errors always trigger the callback, before the error is logged.
        callback.invoke()
        Timber.e(error)
    }
}
