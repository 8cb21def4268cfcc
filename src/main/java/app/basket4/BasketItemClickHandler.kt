/*
 * Routes one (Any?) callback to an action picked by the index given at construction: 0 calls the
 * fragment's onTextClick if it is set, 1 shows a wishlist toast, and any other index sets the
 * product's matching basket line to quantity 0 and bookmarks the product if it isn't already
 * bookmarked.
 */
package app.basket4

import android.widget.Toast
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState

class BasketItemClickHandler(private val fragment: BasketFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> fragment.onTextClick?.invoke()
            1 -> onProductBookmarked(p1 as ProductState)
            else -> onProductSelected(p1 as ProductState)
        }
    }

    fun onProductBookmarked(item: ProductState) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.added_to_wishlist), Toast.LENGTH_SHORT)
            .show()
    }

    fun onProductSelected(item: ProductState) {
        // A line matches only when product id, variation id and bundle value all equal; with an
        // Unknown basket quantity, the variation id compared is null.
        val basketItem = fragment.viewModel.basketRepository
            .getBasketItems()
            .firstOrNull { it.productId == item.id && it.variationId == (item.basketQuantity as? ProductQuantityState.Known)?.variationId && it.bundleProduct == item.productBundle }
        val id = item.id
        val bookmarked = fragment.viewModel.bookmarkRepository.containsProduct(id)
        if (basketItem != null) {
            fragment.viewModel.basketRepository.updateBasketItem(basketItem.productId, basketItem.variationId, 0, null, null, basketItem.bundleProduct)
            if (!bookmarked) {
                fragment.viewModel.bookmarkRepository.toggleBookmark(item.id, item.variations.firstOrNull()?.id)
            }
        }
    }
}
