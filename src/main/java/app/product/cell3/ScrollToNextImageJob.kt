/*
 * Moves an image pager forward by one page, unless the pager is already on the last index of the
 * image list; the list is used only for that last index.
 */
package app.product.cell3

import androidx.compose.foundation.pager.PagerState as ImagePager

import kotlinx.coroutines.CoroutineScope

class ScrollToNextImageJob(
    private val pagerState: ImagePager,
    private val images: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (pagerState.currentPage != images.lastIndex) {
            pagerState.scrollToPage(pagerState.currentPage + 1)
        }
    }
}
