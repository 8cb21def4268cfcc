/*
 * Ignores both the product state and the index, so invoking it has no effect.
 */
package app.productcell.noop

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateIndexAction : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) {
    }
}
