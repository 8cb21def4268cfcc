/*
 * A second callback that accepts a product state and does nothing with it.
 */
package app.basket6

import com.dorravex.model.shared.product.ProductState

object IgnoreProductStateAlt : (ProductState) -> Unit {
    override fun invoke(state: ProductState) = Unit
}
