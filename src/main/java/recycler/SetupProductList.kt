package recycler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays a product list out as one cell a row for layout type 1 (list), else as a two-column grid,
 * and attaches the adapter.
 */
fun setupProductList(
    recyclerView: RecyclerView,
    context: Context,
    productAdapter: RecyclerView.Adapter<*>,
    layoutType: Int,
) {
    recyclerView.layoutManager =
        if (layoutType == 1) LinearLayoutManager(context) else GridLayoutManager(context, 2)
    recyclerView.adapter = productAdapter
}
