/*
 * Select callback that takes a product state and does nothing with it.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductSelect : Function1<ProductState, Unit> {
    override fun invoke(productState: ProductState) {
    }
}
