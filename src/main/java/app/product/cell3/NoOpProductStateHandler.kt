/*
 * Singleton handler taking one product state and leaving everything unchanged.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateHandler : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        // No-op
    }
}
