/*
 * Copies each distinct bookmarked-products emission into the view state's wishlist.
 */
package app.discover.state

import com.dorravex.ui.discover.ShopViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow

suspend fun ShopViewModel.observeWishlist() {
    // This suspends while the converted Rx stream emits, and equal consecutive lists are skipped
    // before the state is touched.
    bookmarksServiceV2.getBookmarkedProducts().asFlow().distinctUntilChanged().collectLatest { wishlistItems ->
        stateFlow.update { it.copy(wishlistItems = wishlistItems as List<*>) }
    }
}
