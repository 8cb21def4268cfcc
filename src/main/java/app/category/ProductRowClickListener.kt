/*
 * Routes clicks by action: 0 navigates back, 1 opens the filter for the current category id, and
 * any other value recomputes the product row height.
 */
package app.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui4.AppNavigator
import helpers.ProductCellComposables

class ProductRowClickListener(val owner: CategoryFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (owner.router as AppNavigator).goBack()
            }
            1 -> {
                (owner.router as AppNavigator).showFilter(owner.categoryId.value, null)
            }
            else -> {
                val recyclerView = owner.binding.recyclerView as RecyclerView
                val context = owner.requireContext()
                // This runs on each click, so the height follows the columnCount held at click
                // time.
                ProductCellComposables.setProductRowHeight(recyclerView, context, owner.productAdapter, owner.productCellRowContext.columnCount)
            }
        }
    }
}
