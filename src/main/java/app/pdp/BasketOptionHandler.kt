/*
 * Turns a two-argument callback into a basket or option action on the host fragment's view model,
 * then sends any basket outcome to the host's message view or router.
 */
package app.pdp

import app.basket2.AddToBasketResult as BasketUpdated
import app.basket2.GoToVariationSelector
import com.dorravex.model.shared.product.ProductState

/**
 * Index 0 handles a quantity change of a product, any other index an option selection.
 */
class BasketOptionHandler(private val host: ProductDetailFragment, private val index: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (index) {
            0 -> {
                val productState = first as ProductState
                val quantity = (second as Number).toInt()
                // BasketUpdated shows its message; GoToVariationSelector means a variation must be
                // chosen first, so quick add opens for that product.
                when (val result = host.viewModel.addToBasket(quantity, productState)) {
                    is BasketUpdated -> host.addToBasketViewUtil.showAddToBasketResult(result.result)
                    is GoToVariationSelector -> host.router.showQuickAdd(result.productId, true)
                }
            }
            else -> {
                val optionName = first as String
                val optionValue = second as String
                host.viewModel.selectOption(optionName, optionValue)
            }
        }
    }
}
