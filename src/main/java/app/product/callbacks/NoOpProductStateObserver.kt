package app.product.callbacks

import com.dorravex.model.shared.product.ProductState

/**
 * No-op callback for ProductState parameters
 */
object NoOpProductStateObserver : (ProductState) -> Unit {
    /**
     * Ignores the state entirely, so calling it has no effect.
     */
    override fun invoke(productState: ProductState) {
        // No-op
    }
}
