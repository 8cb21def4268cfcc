package app.homepage

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class CacheRefresher(
    private val manager: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; only manager.hide() is called.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        manager.hide()
    }

}
