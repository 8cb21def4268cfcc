/*
 * Second callback taking a product state and an int that ignores both.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object IndexedNoopB : (ProductState, Int) -> Unit {
    override fun invoke(p1: ProductState, p2: Int) {

    }
}
