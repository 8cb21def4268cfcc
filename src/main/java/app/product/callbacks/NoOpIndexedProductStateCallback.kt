package app.product.callbacks

import com.dorravex.model.shared.product.ProductState

/**
 * No-op callback for ProductState with Int index parameters
 */
object NoOpIndexedProductStateCallback : (ProductState, Int) -> Unit {
    /**
     * Ignores both arguments, so any index, even a negative one, is accepted.
     */
    override fun invoke(productState: ProductState, index: Int) {
        // No-op
    }
}
