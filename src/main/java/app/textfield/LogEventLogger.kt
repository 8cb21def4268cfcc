package app.textfield

import timber.log.Timber

// Logs the throwable of a failed image load
object LogEventLogger : (l8.g_2) -> Unit {
    /**
     * Same body as LogEventReporter. Reads state.b.c at call time.
     */
    override fun invoke(state: l8.g_2) {
        Timber.e(state.result.throwable)
    }
}
