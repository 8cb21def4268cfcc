package qc

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import recycler.setupProductList

/**
 * The product-list helpers the discover activities' click listeners call.
 */
object ProductCellComposables {

    /** Lays the list out again for [cellWidth] (the cells a row) and attaches [adapter]. */
    @JvmStatic
    fun setupProductRecycler(recyclerView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>, cellWidth: Int) =
        setupProductList(recyclerView, context, adapter, cellWidth)
}
