/*
 * Takes a product state and ignores it, so a click has no effect.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductClick : Function1<ProductState, Unit> {
    override fun invoke(productState: ProductState) {
    }
}
