/*
 * Accepts a product and its index, discarding both without side effects.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object ProductStateIndexNoOp : (ProductState, Int) -> Unit {
    override fun invoke(product: ProductState, index: Int) = Unit
}
