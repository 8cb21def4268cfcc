/*
 * Holds a legacy product cell view, which is itself the row's item view; the companion exposes
 * view type 0.
 */
package app.products.list

import androidx.recyclerview.widget.RecyclerView
import com.dorravex.ui.product.card.legacy.ProductCellView

class ProductCellViewHolder(
    val productCellView: ProductCellView
): RecyclerView.ViewHolder(productCellView) {
    companion object {
        const val viewType = 0
    }
}
