/*
 * Stateless singleton taking a product state and an index, with no effect.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateIndexedConsumer : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, indexParam: Int) {
        // No-op
    }
}
