/*
 * Handles clicks on a product cell according to status. A status of 0 or 1 calls quickAddToBasket
 * with the cell's product. Any other status first passes a non-empty configured click event to
 * p_2.W0 and then calls p_2.R1 with the router and the product id.
 */
package ui.product.cell

import android.view.View
import com.dorravex.ui.product.card.legacy.ProductCellView
import kotlin.jvm.internal.p_2

class ProductCellClickListener(private val view: ProductCellView, private val status: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (status) {
            1 -> {
                view.quickAddToBasket(view.product)
            }
            0 -> {
                view.quickAddToBasket(view.product)
            }
            else -> {
                val analyticsEventOnClicked = view.productCellConfig.analyticsEventOnClicked
                if (!analyticsEventOnClicked.isNullOrEmpty()) {
                    p_2.W0(view.analytics, analyticsEventOnClicked)
                }
                p_2.R1(view.router, view.product.id)
            }
        }
    }
}
