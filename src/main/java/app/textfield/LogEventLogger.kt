package app.textfield

import coil.compose.AsyncImagePainter
import timber.log.Timber

// Logs the throwable of a failed image load
object LogEventLogger : (AsyncImagePainter.State.Error) -> Unit {
    /**
     * Same body as LogEventReporter. Reads state.b.c at call time.
     */
    override fun invoke(state: AsyncImagePainter.State.Error) {
        Timber.e(state.result.throwable)
    }
}
