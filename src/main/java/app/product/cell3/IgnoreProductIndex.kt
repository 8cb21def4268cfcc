/*
 * Takes a product state and an index, and ignores both of them.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductIndex : Function2<ProductState, Int, Unit> {
    override fun invoke(productState: ProductState, i: Int) {
    }
}
