package app.homepage

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class AsyncActionContinuation(private val action: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the given scope. Each invocation just shows the wrapped sheet.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action.show()
    }
}
