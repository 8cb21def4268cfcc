/*
 * Logs the throwable of a failed Coil image load through Timber at error level.
 */
package app.textfield

import coil.compose.AsyncImagePainter
import timber.log.Timber

object ErrorLogger : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Error) {
        Timber.e(state.result.throwable)
    }
}
