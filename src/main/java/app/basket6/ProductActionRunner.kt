/*
 * Wraps a product action as a no-argument callback: kinds 0 and 1 report quantity 0 for the held
 * product to the presenter, and any other kind asks it to add the product to the basket.
 */
package app.basket6

import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState

class ProductActionRunner(
    val kind: Int,
    val product: ProductState,
    val presenter: ProductListener,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> presenter.onQuantityChanged(0, product)
            1 -> presenter.onQuantityChanged(0, product)
            2 -> presenter.onAddToBasket(product)
            else -> presenter.onAddToBasket(product)
        }
    }
}
