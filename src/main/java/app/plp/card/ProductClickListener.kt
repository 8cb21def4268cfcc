/*
 * Forwards a click for one product to the listener: action code 0 calls onAddToBasket, and any
 * other code calls onFavourite.
 */
package app.plp.card

import android.view.View
import app.product.cell3.ProductListener
import com.dorravex.model.shared.product.ProductState

class ProductClickListener(
    private val action: Int,
    private val productState: ProductState,
    private val interactionListener: ProductListener,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> interactionListener.onAddToBasket(productState)

            else -> interactionListener.onFavourite(productState)
        }
    }
}
