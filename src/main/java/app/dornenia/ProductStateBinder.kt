/*
 * Binds a product state and its listener to a view that is passed in as the function argument.
 */
package app.dornenia

import android.view.View
import com.dorravex.model.shared.product.ProductState
import app.product.cell3.ProductListener
import app.product.cell3.ProductCardView

class ProductStateBinder(
    private val kind: Int,
    private val productState: ProductState,
    private val listener: ProductListener
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Kind 0 casts without a check, so a view that is not a ProductCardView throws; other
        // kinds skip such views.
        if (kind == 0) {
            (view as ProductCardView).bind(productState, listener)
            return
        }
        val castView: ProductCardView = view as? ProductCardView ?: return
        castView.bind(productState, listener)
    }
}
