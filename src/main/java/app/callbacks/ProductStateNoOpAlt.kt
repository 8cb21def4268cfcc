/*
 * A second ProductState callback object that does nothing when invoked.
 */
package app.callbacks

import com.dorravex.model.shared.product.ProductState

internal object ProductStateNoOpAlt : (ProductState) -> Unit {
    override fun invoke(product: ProductState) {}
}
