/*
 * Stateless singleton callback that receives a product state and discards it.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateCallback : (ProductState) -> Unit {
    override fun invoke(stateParam: ProductState) {
        // Intentionally no-op
    }
}
