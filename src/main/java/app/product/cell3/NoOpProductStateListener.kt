/*
 * Singleton function that takes one product state and has no effect.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateListener : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        // Explicit no-op.
    }
}
