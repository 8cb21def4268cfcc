/*
 * Takes a ProductState and returns Unit without acting on it.
 */
package app.product.cell3

import com.dorravex.model.shared.product.ProductState

object ProductStateIgnoreAction : (ProductState) -> Unit {
    override fun invoke(product: ProductState) = Unit
}
