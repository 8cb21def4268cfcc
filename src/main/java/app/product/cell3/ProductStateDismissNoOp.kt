/*
 * Accepts a ProductState and ignores it, for places requiring a callback.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object ProductStateDismissNoOp : (ProductState) -> Unit {
    override fun invoke(product: ProductState) = Unit
}
