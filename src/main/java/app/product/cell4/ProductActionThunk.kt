/*
 * Wraps a product action as a no-argument function that can be used wherever a () -> Unit handler
 * is expected, and the stored mode chooses the branch.
 */
package app.product.cell4

import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState

internal class ProductActionThunk(
    private val onQuantityUpdate: (ProductState, Int) -> Unit,
    private val product: ProductState,
    private val listener: ProductListener,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            // These modes reset the quantity instead of adding to the basket.
            2, 5 -> {
                onQuantityUpdate.invoke(product, 0)
                listener.onQuantityChanged(0, product)
            }

            else -> {
                // Every other mode, including unknown values, sets quantity 1 before notifying the
                // basket listener.
                onQuantityUpdate.invoke(product, 1)
                listener.onAddToBasket(product)
            }
        }
    }
}
