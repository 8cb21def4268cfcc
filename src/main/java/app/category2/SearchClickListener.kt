/*
 * Click handler whose mode picks the action: 0 finishes the activity, and any other value sets up
 * the activity's recycler view with its search adapter and cell width.
 */
package app.category2

import android.view.View
import com.dorravex.android.ui.discover.SearchActivity
import qc.ProductCellComposables

class SearchClickListener(private val activity: SearchActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode) {
            0 -> activity.finish()
            else -> ProductCellComposables.setupProductRecycler(activity.binding.recyclerView, activity, activity.searchAdapter, activity.productCellRowContext.cellWidth)
        }
    }
}
