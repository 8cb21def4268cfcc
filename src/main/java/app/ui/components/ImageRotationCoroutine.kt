/*
 * Animates the pager one page forward and wraps from the last page back to the first.
 */
package app.ui.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ImageRotationCoroutine(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        // With 4 pages, page 3 goes to 0 and page 1 goes to 2.
        val nextPage = if (pagerState.currentPage < pagerState.pageCount - 1) pagerState.currentPage + 1 else 0
        pagerState.animateScrollToPage(nextPage)
    }
}
