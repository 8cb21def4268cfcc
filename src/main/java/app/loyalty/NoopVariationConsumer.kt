/*
 * A singleton callback that takes a ProductVariationState and leaves it unused.
 */
package app.loyalty

import com.dorravex.model.shared.product.ProductVariationState

internal object NoopVariationConsumer : (ProductVariationState) -> Unit {
    override fun invoke(p1: ProductVariationState) = Unit
}
