/*
 * Index-change callback that ignores both the product state and the index.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductIndexChange : Function2<ProductState, Int, Unit> {
    override fun invoke(productState: ProductState, i: Int) {
    }
}
