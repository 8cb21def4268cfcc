/*
 * Wraps a product action in a no-argument function: invoking it always calls callback with product
 * first, then onFavourite for variants 2, 3 and 4, or onRemove for any other variant.
 */
package app.product.cell4

import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState

class ProductActionTask(val callback: (ProductState) -> Unit, val product: ProductState, val actions: ProductListener, val variant: Int) : Function0<Unit> {
    fun invokeAction() {
        when (variant) {
            2, 3, 4 -> {
                this.callback(this.product)
                this.actions.onFavourite(this.product)
            }

            else -> {
                this.callback(this.product)
                this.actions.onRemove(this.product)
            }
        }
    }

    override fun invoke() {
        invokeAction()
    }
}
