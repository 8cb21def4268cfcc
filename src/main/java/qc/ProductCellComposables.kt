package qc

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import recycler.setupProductList

/**
 * The product list screens' recycler setup as their list/grid toggles call it: the grid of the
 * row context's cell width (1 a list, else two columns) around the screen's adapter.
 */
object ProductCellComposables {

    @JvmStatic
    fun setupProductRecycler(recyclerView: RecyclerView, context: Context, productAdapter: RecyclerView.Adapter<*>, cellWidth: Int) =
        setupProductList(recyclerView, context, productAdapter, cellWidth)
}
