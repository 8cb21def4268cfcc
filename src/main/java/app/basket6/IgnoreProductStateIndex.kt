/*
 * A callback that takes a product state and an index and ignores both.
 */
package app.basket6

import com.dorravex.model.shared.product.ProductState

object IgnoreProductStateIndex : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) = Unit
}
