/*
 * Accepts a product state and discards it, so invoking it has no effect.
 */
package app.productcell.noop

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateConsumer : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
    }
}
