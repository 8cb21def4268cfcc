package app.gallery

import com.dorravex.model.shared.product.ProductState
import androidx.compose.foundation.pager.PagerState

class ScrollToImageSuspend(
    private val state: ProductState,
    private val imageId: String,
    private val pagerState: PagerState
) {
    // Scrolls the pager to the image with the given id (-1 when it is not found).
    suspend fun invokeSuspend() {
        val product = state.product
        // Nothing scrolls when there is no product or no image list.
        val images = product?.images ?: return
        // When image ids repeat, the first match is used.
        val targetIndex = images.indexOfFirst { it.imageId == imageId }
        pagerState.scrollToPage(targetIndex)
    }
}
