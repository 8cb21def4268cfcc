/*
 * Singleton function receiving a product state plus an index and doing nothing with either.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateIndexedCallback : (ProductState, Int) -> Unit {
    override fun invoke(stateParam: ProductState, indexParam: Int) {
        // Intentionally no-op
    }
}
