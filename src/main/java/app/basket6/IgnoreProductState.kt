/*
 * Gives a product-state callback that ignores its argument and does nothing.
 */
package app.basket6

import com.dorravex.model.shared.product.ProductState

object IgnoreProductState : (ProductState) -> Unit {
    override fun invoke(state: ProductState) = Unit
}
