/*
 * Suspends until the given modal bottom sheet is hidden; the scope argument goes unused.
 */
package app.homepage

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

class SessionRefresher(
    private val manager: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        manager.hide()
    }

}
