/*
 * Function object passed to addToBasket: when given a result, it shows basket feedback through the
 * fragment and then dismisses that fragment.
 */
package app.product.variations

import app.basket.BasketResult

class AddToBasketCallback(private val fragment: VariationSelectorFragment) :
    (BasketResult) -> Unit {

    override fun invoke(result: BasketResult) {
        fragment.addToBasketViewUtil.showAddToBasketResult(result)
        fragment.dismiss()
    }
}
