package app.homepage

import kotlinx.coroutines.CoroutineScope
import app.ui.layout.t3_2

class AsyncTaskContinuation(private val action: t3_2) : suspend (CoroutineScope) -> Unit {

    /**
     * Behaves like AsyncActionContinuation: the scope is unused and d is called once per
     * invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action.d()
    }
}
