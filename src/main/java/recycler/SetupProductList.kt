package recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a product list out as a grid of one cell a row for layout type 1 (list), else of two
 * columns, and attaches the adapter. The list/grid toggle switches the grid's columns later.
 */
fun setupProductList(
    recyclerView: RecyclerView,
    context: Context,
    productAdapter: RecyclerView.Adapter<*>,
    layoutType: Int,
) {
    recyclerView.layoutManager = GridLayoutManager(context, if (layoutType == 1) 1 else 2)
    recyclerView.adapter = productAdapter
}
