/*
 * Product-state callback that ignores its argument; ProductCellRenderer uses it to fill a callback
 * slot.
 */
package app.basket6

import com.dorravex.model.shared.product.ProductState

object ProductStateNoOp : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {}
}
