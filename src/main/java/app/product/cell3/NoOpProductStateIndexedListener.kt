/*
 * Singleton listener taking a product state and index, with no side effects.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateIndexedListener : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) {
        // No-op
    }
}
