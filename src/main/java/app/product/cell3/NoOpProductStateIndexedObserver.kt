/*
 * Singleton observer of a product state and index that ignores both values.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateIndexedObserver : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) {
        // No-op
    }
}
