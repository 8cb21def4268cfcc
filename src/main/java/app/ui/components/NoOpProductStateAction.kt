/*
 * A shared ProductState callback that ignores its argument and does nothing.
 */
package app.ui.components

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateAction : (ProductState) -> Unit {
    override fun invoke(p1: ProductState) { }
}
