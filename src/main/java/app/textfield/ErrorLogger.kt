package app.textfield

import app.ui3.g_2
import timber.log.Timber

/**
 * Only state.b.c is logged; the rest of state is discarded.
 */
object ErrorLogger : (g_2) -> Unit {
    override fun invoke(state: g_2) {
        Timber.e(state.result.throwable)
    }
}
