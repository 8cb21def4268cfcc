/*
 * Singleton function accepting a product state and doing nothing with it.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateAction : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        // Intentionally empty.
    }
}
