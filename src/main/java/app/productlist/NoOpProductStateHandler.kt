/*
 * Shared ProductState callback that ignores each state passed to it.
 */
package app.productlist

import com.dorravex.model.shared.product.ProductState

object NoOpProductStateHandler : (ProductState) -> Unit {
    override fun invoke(state: ProductState) = Unit
}
