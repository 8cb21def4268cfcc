/*
 * Provides a product-and-index callback that ignores both arguments.
 */
package app.basket6

import com.dorravex.model.shared.product.ProductState

object ProductIndexNoOp : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) {}
}
