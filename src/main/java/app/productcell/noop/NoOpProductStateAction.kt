/*
 * Ignores the product state it receives, so invoking it has no effect.
 */
package app.productcell.noop

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateAction : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
    }
}
