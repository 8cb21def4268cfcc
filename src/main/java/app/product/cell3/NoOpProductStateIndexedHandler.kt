/*
 * Singleton handler for a product state and index whose call does nothing.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateIndexedHandler : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) {
        // No-op
    }
}
