/*
 * Routes one callback to three actions fixed by kind. Kind 0 casts the value to a URL string and
 * passes it to R1 on the navigator, kind 1 toggles a bookmark, and other kinds show a restock
 * notification. A value of the wrong type throws at the cast.
 */
package app.productlist

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import kotlin.jvm.internal.R1
import app.ui4.AppNavigator
import app.util.collections.ListUtils

class ProductStateHandler(
    private val owner: ComponentHolder,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            invoke(value as String)
        } else {
            invoke(value as ProductState)
        }
    }

    operator fun invoke(url: String) {
        owner.navigator().R1(url)
    }

    operator fun invoke(state: ProductState) {
        if (kind == 1) {
            // Toggles the bookmark for the product and its first variation.
            val variantId = (ListUtils.firstItem(state.variations) as ProductVariationState?)?.id
            owner.viewModel().bookmarkRepository.toggleBookmark(state.id, variantId)
        } else {
            (owner.navigator() as AppNavigator).showRestockNotification(state.id)
        }
    }
}
