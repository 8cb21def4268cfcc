/*
 * Product-state callback that ignores its argument; ProductCellRenderer passes it to ProductCell
 * as a callback.
 */
package app.basket6

import com.dorravex.model.shared.product.ProductState

object ProductStateNoOpEvent : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {}
}
