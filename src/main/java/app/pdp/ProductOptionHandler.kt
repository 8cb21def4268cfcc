/*
 * Builds lambdas that pass option choices and quantity changes to the view model and then act on
 * the quantity result.
 */
package app.pdp

import app.quantity.QuantityChangeResult
import com.dorravex.model.shared.product.ProductState

private fun ProductPageFragment.ProductOptionHandler() =
    { optionName: String, optionValue: String ->
        getViewModel().selectOption(
            optionName = optionName,
            optionValue = optionValue
        )
    }

/**
 * An Error result shows its feedback as an add-to-basket result, and a Navigate result opens its
 * destination. Any other result triggers nothing more.
 */
private fun ProductPageFragment.QuantityChangeHandler(): (ProductState, Int) -> Unit =
    { productState: ProductState, quantity: Int ->
        val result = getViewModel().updateQuantity(quantity, productState)
        if (result is QuantityChangeResult.Error) {
            addToBasketViewUtil.showAddToBasketResult(result.feedback)
        } else if (result is QuantityChangeResult.Navigate) {
            router.navigateTo(result.destination, true)
        }
    }
