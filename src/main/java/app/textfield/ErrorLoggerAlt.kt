/*
 * Passes the throwable from an AsyncImagePainter error state to Timber.e for logging.
 */
package app.textfield

import coil.compose.AsyncImagePainter
import timber.log.Timber

object ErrorLoggerAlt : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Error) {
        Timber.e(state.result.throwable)
    }
}
