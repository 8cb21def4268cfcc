/*
 * Update callback that ignores the product state it is given.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductUpdate : Function1<ProductState, Unit> {

    override fun invoke(productState: ProductState) {
    }
}
