package app.discover.state

import com.dorravex.ui.discover.ShopViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

suspend fun ShopViewModel.observeWishlist() {
    // Equal consecutive wishlists are skipped. This suspends until the wishlist flow completes, so
    // run it in its own coroutine.
    bookmarksServiceV2.wishlistItemsFlow().distinctUntilChanged().collectLatest { wishlistItems ->
        stateFlow.update { it.copy(wishlistItems = wishlistItems) }
    }
}
