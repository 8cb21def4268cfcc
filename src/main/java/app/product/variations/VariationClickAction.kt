/*
 * Binds one variation to a selection callback so it can be passed as a no-argument click handler.
 */
package app.product.variations

import com.dorravex.model.shared.product.ProductVariationState

internal class VariationClickAction(
    private val state: ProductVariationState,
    private val onSelect: (ProductVariationState) -> Unit
) : () -> Unit {
    override fun invoke() = onSelect(state)
}
