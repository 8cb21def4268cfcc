/*
 * A product state callback that does nothing when invoked.
 */
package app.outfit

import com.dorravex.model.shared.product.ProductState

object ProductStateNoOpLambda : (ProductState) -> Unit {

    override fun invoke(it: ProductState) {
    }
}
