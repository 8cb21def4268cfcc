package wishlist

import com.dorravex.model.shared.product.ProductState

/**
 * State of the wishlist screen: whether a refresh runs, the bookmarked products and the upsell
 * products shown under them.
 */
data class WishlistState(
    val isLoading: Boolean,
    val items: List<ProductState>,
    val upsellItems: List<ProductState>,
)
