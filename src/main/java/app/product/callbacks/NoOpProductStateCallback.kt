package app.product.callbacks

import com.dorravex.model.shared.product.ProductState

/**
 * No-op callback for ProductState parameters
 */
object NoOpProductStateCallback : (ProductState) -> Unit {
    /**
     * Stateless singleton: each call ignores the given state and returns immediately.
     */
    override fun invoke(productState: ProductState) {
        // No-op
    }
}
