/*
 * Product-state callback with an empty body, so invoking it changes nothing.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object ProductStateNoopC : (ProductState) -> Unit {
    override fun invoke(p1: ProductState) {

    }
}
