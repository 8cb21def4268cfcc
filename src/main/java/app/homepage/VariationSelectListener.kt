/*
 * A listener that ignores every product variation selection.
 */
package app.homepage

import com.dorravex.model.shared.product.ProductVariationState

object VariationSelectListener : (ProductVariationState) -> Unit {
    override fun invoke(variationState: ProductVariationState) {}
}
