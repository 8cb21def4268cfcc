/*
 * Shared singleton function that takes a product state and ignores it.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateAcceptor : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        // No-op by design.
    }
}
