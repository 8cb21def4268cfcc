package app.ui.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Moves the pager on to its next page every five seconds.
 */
internal class AutoRotateCoroutine(
    private val pagerState: PagerState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The first move waits a full interval. Each page change is launched separately, so a slow
        // animation never delays the next tick. The loop ends only when this coroutine is
        // cancelled.
        delay(5000L)
        while (true) {
            scope.launch {
                ImageRotationCoroutine(pagerState)(scope)
            }
            delay(5000L)
        }
    }
}
