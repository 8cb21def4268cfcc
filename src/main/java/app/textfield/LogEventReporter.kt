package app.textfield

import timber.log.Timber

// Logs the throwable of a failed image load
object LogEventReporter : (l8.g_2) -> Unit {
    /**
     * Same body as LogEventLogger. Reads state.b.c when invoked.
     */
    override fun invoke(state: l8.g_2) {
        Timber.e(state.result.throwable)
    }
}
