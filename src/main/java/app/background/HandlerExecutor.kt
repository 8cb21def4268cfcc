package app.background

import android.os.Handler
import android.view.Choreographer
import app.frame.FrameCallback
import java.util.concurrent.Executor

/** Runs tasks on a [Handler], or on the next frame of a [Choreographer] for the last kind. */
class HandlerExecutor(
    val target: Any?,
    val kind: Int
) : Executor {
    override fun execute(runnable: Runnable) {
        when (kind) {
            // Kinds 0 to 4 behave the same: the task runs on the handler's thread.
            0 -> (target as Handler).post(runnable)
            1 -> (target as Handler).post(runnable)
            2 -> (target as Handler).post(runnable)
            3 -> (target as Handler).post(runnable)
            4 -> (target as Handler).post(runnable)
            else -> {
                val choreographer = target as Choreographer
                // The task runs on the next frame, not immediately.
                choreographer.postFrameCallback(FrameCallback(runnable, 0))
            }
        }
    }
}
