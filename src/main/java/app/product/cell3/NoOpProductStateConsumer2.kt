/*
 * Supplies a shared (ProductState) -> Unit callback that ignores its argument and does nothing.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

/**
 * No-op (ProductState) -> Unit callback.
 */
object NoOpProductStateConsumer2 : Function1<ProductState, Unit> {
    override fun invoke(productState: ProductState) {
        // No-op
    }
}
