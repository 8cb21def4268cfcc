/*
 * Wraps a newly created RecyclerView as the holder's item view, filling its parent and showing the
 * given adapter as a vertical linear list with default item animations.
 */
package app.brands.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.product2.VennConfig

class LetterListHolder(
    context: Context,
    private val listAdapter: BrandsListAdapter,
    private val vennConfig: VennConfig?
) : RecyclerView.ViewHolder(RecyclerView(context, null)) {

    init {
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The cast holds because the constructor passes a RecyclerView as itemView.
        with(itemView as RecyclerView) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = listAdapter
        }
    }
}
