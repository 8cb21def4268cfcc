package app.homepage

import kotlinx.coroutines.CoroutineScope
import app.ui.layout.t3_2

class AsyncActionContinuation(private val action: t3_2) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the given scope. Each invocation just calls d on the wrapped action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action.d()
    }
}
