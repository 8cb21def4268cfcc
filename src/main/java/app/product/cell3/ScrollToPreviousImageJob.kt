/*
 * Moves an image pager back by one page, and stays where it is when page 0 is already showing.
 */
package app.product.cell3

import androidx.compose.foundation.pager.PagerState as ImagePager

import kotlinx.coroutines.CoroutineScope

class ScrollToPreviousImageJob(private val pagerState: ImagePager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (pagerState.currentPage != 0) {
            pagerState.scrollToPage(pagerState.currentPage - 1)
        }
    }
}
