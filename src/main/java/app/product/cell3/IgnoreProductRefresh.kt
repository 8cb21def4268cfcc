/*
 * Refresh callback that takes a product state and an index and discards both.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductRefresh : Function2<ProductState, Int, Unit> {

    override fun invoke(productState: ProductState, i: Int) {
    }
}
