/*
 * Variation-state callback whose invoke ignores its argument and returns immediately.
 */
package app.config.switchmap

import com.dorravex.model.shared.product.ProductVariationState

object NoOpStateCallback : (ProductVariationState) -> Unit {
    override fun invoke(state: ProductVariationState) {
    }
}
