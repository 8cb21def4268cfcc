package app.category2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter made of [ViewHolderDelegate]s: each item is shown by the first delegate that
 * takes it; an item that no delegate takes fails when its row is laid out.
 */
open class CompositeAdapter(private vararg val delegates: ViewHolderDelegate<*, *>) :
    RecyclerView.Adapter<CompositeAdapter.DelegateViewHolder>() {

    private var items: List<Any?> = emptyList()

    fun submitList(list: List<Any?>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val index = delegates.indexOfFirst { it.equalityComparator(items, items[position], position) }
        check(index >= 0) { "No delegate for the item at position $position" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val delegate = delegates[viewType]
        val view = LayoutInflater.from(parent.context).inflate(delegate.layoutId, parent, false)
        return DelegateViewHolder(view, delegate.inflate(view))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: DelegateViewHolder, position: Int) {
        val delegate = delegates[holder.itemViewType] as ViewHolderDelegate<Any?, Any?>
        delegate.eventIdentifier(items[position], holder.binding, position)
    }

    class DelegateViewHolder(view: View, val binding: Any?) : RecyclerView.ViewHolder(view)
}
