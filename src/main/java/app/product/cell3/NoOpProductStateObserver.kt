/*
 * Stateless singleton observer that receives a product state and discards it.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateObserver : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        // Intentionally no-op
    }
}
