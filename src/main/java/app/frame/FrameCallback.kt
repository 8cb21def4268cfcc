package app.frame

import android.view.Choreographer

/** Runs the task on the next display frame. */
class FrameCallback(private val runnable: Runnable, private val kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        runnable.run()
    }
}
