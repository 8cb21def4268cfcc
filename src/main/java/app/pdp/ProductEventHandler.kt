/*
 * Dispatches a one-argument product detail event by index: navigation events go to the host's
 * router, while variation, filter and favourite events go to its view model. Index 6, the
 * add-to-basket case, chooses among four outcomes from the product and the selected variation.
 */
package app.pdp

import app.basket.BasketMessage
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import kotlin.jvm.internal.p_2

/**
 * Handles the product detail event selected by [index].
 */
class ProductEventHandler(private val host: ProductDetailFragment, private val index: Int) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (index) {
            0 -> host.router.navigateToSearch(any as String, false)
            1 -> host.router.openWebView(any as String)
            2 -> host.router.openInstagramPost(any as String)
            3 -> p_2.S1(host.router, any as String, null, 6)
            // A null string does nothing.
            4 -> (any as String?)?.let { host.router.showBlogPost(it) }
            5 -> host.viewModel.onVariationSelected(any as ProductVariationState)
            6 -> (any as ProductState).run {
                // The checks run in order: a preview product offers a restock notification, a
                // subscription-only product without a selected selling plan shows a message, a
                // selected variation is added directly, and otherwise the variation selector
                // opens.
                when {
                    isPreview -> host.router.showRestockNotification(id)
                    isSubscriptionOnly && host.viewModel.pdpStateFlow.value.selectedVariation?.selectedSellingPlan == null -> {
                        host.addToBasketViewUtil.showAddToBasketResult(
                            BasketMessage.SELLING_PLAN_REQUIRED
                        )
                    }
                    host.viewModel.pdpStateFlow.value.selectedVariation != null -> {
                        val variationId = host.viewModel.pdpStateFlow.value.selectedVariation?.id
                        host.viewModel.addToBasket(variationId)
                    }

                    else -> {
                        host.router.showVariationSelector(id)
                    }
                }
            }
            7 -> {
                host.viewModel.applyFilter(any as String, null)
            }
            8 -> host.viewModel.toggleFavourite(any as ProductState)
            else -> {
                host.router.showRestockNotification((any as ProductState).id)
            }
        }
    }
}
