/*
 * A shared ProductVariationState callback that discards its argument and returns Unit.
 */
package app.homepage

import com.dorravex.model.shared.product.ProductVariationState

object VariationSinkLambda : (ProductVariationState) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: ProductVariationState) = Unit
}
