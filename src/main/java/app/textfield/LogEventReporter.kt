package app.textfield

import coil.compose.AsyncImagePainter
import timber.log.Timber

// Logs the throwable of a failed image load
object LogEventReporter : (AsyncImagePainter.State.Error) -> Unit {
    /**
     * Same body as LogEventLogger. Reads state.b.c when invoked.
     */
    override fun invoke(state: AsyncImagePainter.State.Error) {
        Timber.e(state.result.throwable)
    }
}
