package app.textfield

import app.ui3.g_2
import timber.log.Timber

/**
 * Same behaviour as ErrorLogger: only state.b.c reaches Timber.
 */
object ErrorLoggerAlt : (g_2) -> Unit {
    override fun invoke(state: g_2) {
        Timber.e(state.result.throwable)
    }
}
