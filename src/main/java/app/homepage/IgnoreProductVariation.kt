/*
 * Variation callback that discards every product variation state it receives.
 */
package app.homepage

import com.dorravex.model.shared.product.ProductVariationState

object IgnoreProductVariation : (ProductVariationState) -> Unit {

    override fun invoke(it: ProductVariationState) {}
}
