/*
 * Accepts a product state and discards it, so invoking it has no effect.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IgnoreProductAdd : Function1<ProductState, Unit> {

    override fun invoke(productState: ProductState) {
    }
}
