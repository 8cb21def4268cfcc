/*
 * Holds a shared callback for ProductState that ignores its argument.
 */
package app.callbacks

import com.dorravex.model.shared.product.ProductState

internal object ProductStateNoOp : (ProductState) -> Unit {
    override fun invoke(product: ProductState) {}
}
