/*
 * Singleton function type for product states whose invocation has no effect.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateConsumer : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        // No-op
    }
}
