package app.brands.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product2.VennConfig

/** One page of the brands pager: a vertical list of the page's rows shown by [adapter]. */
class BrandsViewPagerViewHolder(
    context: Context,
    val adapter: BrandsListAdapter,
    val vennConfig: VennConfig?,
) {
    val itemView: RecyclerView = RecyclerView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = this@BrandsViewPagerViewHolder.adapter
    }
}
