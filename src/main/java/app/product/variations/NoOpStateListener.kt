/*
 * Accepts a product state and ignores it, doing nothing.
 */
package app.product.variations

import com.dorravex.model.shared.product.ProductState

internal object NoOpStateListener : (ProductState) -> Unit {
    override fun invoke(state: ProductState) = Unit
}
