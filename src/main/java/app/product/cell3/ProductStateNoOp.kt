/*
 * A ProductState callback whose invocation has no effect at all.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object ProductStateNoOp : (ProductState) -> Unit {
    override fun invoke(product: ProductState) = Unit
}
