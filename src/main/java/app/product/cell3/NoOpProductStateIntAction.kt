package app.product.cell3

import com.dorravex.model.shared.product.ProductState

/**
 * No-op (ProductState, Int) -> Unit callback.
 */
object NoOpProductStateIntAction : Function2<ProductState, Int, Unit> {
    /**
     * Both arguments are ignored; calling it has no effect.
     */
    override fun invoke(productState: ProductState, index: Int) {
        // No-op
    }
}
