package app.homepage

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class AsyncTaskContinuation(private val action: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * Behaves like AsyncActionContinuation: the scope is unused and the sheet is shown once per
     * invocation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action.show()
    }
}
