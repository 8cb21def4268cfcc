/*
 * Fills a lazy list with four items, taken in order from SwipePreviewItems first through fourth,
 * each added as its own item.
 */
package app.wishlist.swipe

import androidx.compose.foundation.lazy.LazyListScope

object WishlistLazyColumnBuilder : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = SwipePreviewItems.first)
        lazyListScope.item(content = SwipePreviewItems.second)
        lazyListScope.item(content = SwipePreviewItems.third)
        lazyListScope.item(content = SwipePreviewItems.fourth)
    }
}
