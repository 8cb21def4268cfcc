/*
 * Singleton sink that accepts a product state and drops it silently.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateSink : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        // Intentionally no-op.
    }
}
