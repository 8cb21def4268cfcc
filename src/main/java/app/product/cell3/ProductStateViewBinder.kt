/*
 * Attaches products[index] and listener to the view when it is a ProductCardView; other views are
 * left untouched.
 */
package app.product.cell3

import android.view.View
import com.dorravex.model.shared.product.ProductState

/**
 * Binds the product at [index] and the listener to a [ProductCardView].
 */
class ProductStateViewBinder(
    private val products: List<ProductState>,
    private val index: Int,
    private val listener: ProductListener,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            // The safe call reads products[index] only after the cast succeeds.
            0 -> (view as? ProductCardView)?.bind(products[index], listener)
            else -> (view as? ProductCardView)?.bind(products[index], listener)
        }
    }
}
