/*
 * Singleton two-argument function taking a product state and index, ignoring both.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateIndexedAcceptor : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) {
        // No-op by design.
    }
}
