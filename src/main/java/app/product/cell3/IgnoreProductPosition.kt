/*
 * Position callback that ignores both the product state and the integer.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductPosition : Function2<ProductState, Int, Unit> {

    override fun invoke(productState: ProductState, i: Int) {
    }
}
