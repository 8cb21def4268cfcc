package app.ui.grid

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Lays the product list out as a grid of columnCount columns and hands it the adapter. */
fun setupProductGrid(recyclerView: RecyclerView, context: Context, adapter: RecyclerView.Adapter<*>, columnCount: Int) {
    recyclerView.layoutManager = GridLayoutManager(context, columnCount.coerceAtLeast(1))
    recyclerView.adapter = adapter
}
