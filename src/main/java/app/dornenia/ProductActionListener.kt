/*
 * Turns product card actions into view model, repository or router calls. Each callback branches
 * on kind and casts owner to the type that the kind expects, so a mismatched pair throws. The two
 * dorneNia kinds emit clicks inside viewModelScope coroutines and ignore basket and quantity
 * actions. The basket upsell kind calls the router and the basket or bookmark repositories
 * directly. onRemove does nothing for any kind.
 */
package app.dornenia

import androidx.lifecycle.viewModelScope
import app.basket4.BasketFragment
import app.basket4.ToProductNavigation
import app.basket4.ToVariationSelectorNavigation
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.launch

/**
 * Product card callbacks. [kind] 0 serves the purchased products section and 1 the recommended
 * products section, both owned by a [DorneNiaBinding]; any other value serves the
 * basket upsell owned by a [BasketFragment].
 */
class ProductActionListener(
    private val owner: Any,
    private val kind: Int,
) : ProductListener {

    override fun onProductClicked(product: ProductState) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if owner is not a DorneNiaBinding.
                val parent = owner as DorneNiaBinding
                // Finds the clicked card's entry by equality in the current purchased list; if no
                // entry matches, nothing is emitted.
                val match = parent.state.dorneNia.firstOrNull { it.product == product }
                if (match != null) {
                    // The emission runs in the view model's scope, so it is tied to the view
                    // model's lifetime and not to the card.
                    parent.viewModel.viewModelScope.launch {
                        parent.viewModel.emitShareProductLink(match)
                    }
                }
            }
            1 -> {
                val parent = owner as DorneNiaBinding
                parent.viewModel.viewModelScope.launch {
                    parent.viewModel.emitProductId(product)
                }
            }
            else -> {
                val parent = owner as BasketFragment
                // The basket upsell opens the product through the basket screen's router.
                parent.router.openProduct(product.id)
            }
        }
    }

    override fun onAddToBasket(product: ProductState) {
        when (kind) {
            0, 1 -> {
                // no-op
            }
            else -> {
                val parent = owner as BasketFragment
                val viewModel = parent.viewModel
                // The flag is set on the shared state before branching, so the product is marked
                // even when the selector opens or nothing is added.
                product.fromBasketUpsell = true
                viewModel.analytics.sendEvent("added_upsell_to_basket", hashMapOf("productID" to product.id))
                // With more than one variation the user picks one in the selector. Otherwise the
                // lowest-priced in-stock variation is added directly: 3 variations open the
                // selector, while 1 is added at once.
                if (product.variations.size > 1) {
                    parent.router.showVariationSelector(product.id)
                } else {
                    // Nothing is added when product is null, when no variation is in stock, or
                    // when its id is null.
                    product.product?.let { p ->
                        val cheapest = p.lowestPricedVariationInStock
                        if (cheapest != null) {
                            val variationId = cheapest.variationId
                            if (variationId != null) {
                                // A selling plan is carried over only when the basket quantity is
                                // Known; otherwise the add goes ahead without one.
                                val sellingPlanId = if (product.basketQuantity is ProductQuantityState.Known) {
                                    (product.basketQuantity as ProductQuantityState.Known).sellingPlanId
                                } else {
                                    null
                                }
                                viewModel.basketRepository.addToBasket(
                                    p,
                                    variationId,
                                    sellingPlanId = sellingPlanId,
                                    fromBasketUpsell = true,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onRemove(product: ProductState) {
        // no-op
    }

    override fun onFavourite(product: ProductState) {
        when (kind) {
            0, 1 -> {
                // In both dorneNia sections the favourite action adds the product to the basket
                // through the view model.
                val parent = owner as DorneNiaBinding
                parent.viewModel.addProductToBasket(product)
            }
            else -> {
                val parent = owner as BasketFragment
                val viewModel = parent.viewModel
                val id = product.id
                // Bookmarks use the first variation's id, or null when the product has no
                // variations.
                val variationId = product.variations.firstOrNull()?.id
                viewModel.bookmarkRepository.toggleBookmark(id, variationId)
            }
        }
    }

    override fun onQuantityChanged(quantity: Int, product: ProductState) {
        when (kind) {
            0, 1 -> {
                // no-op
            }
            else -> {
                val parent = owner as BasketFragment
                val viewModel = parent.viewModel
                val id = product.id
                // Both casts expect basketQuantity to be Known; any other state throws
                // ClassCastException here.
                val variationId = (product.basketQuantity as ProductQuantityState.Known).variationId
                val note = product.note
                val sellingPlanId = (product.basketQuantity as ProductQuantityState.Known).sellingPlanId
                // The new quantity is passed as given, along with the existing note and bundle.
                viewModel.basketRepository.updateQuantity(id, variationId, quantity, note, sellingPlanId, product.productBundle)
            }
        }
    }
}
