/*
 * View callback that accepts a product state and does nothing with it.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductView : Function1<ProductState, Unit> {
    override fun invoke(productState: ProductState) {
    }
}
