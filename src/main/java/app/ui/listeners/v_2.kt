package app.ui.listeners

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.k_2

/**
 * The paged list adapter in the shrunk form its subclasses use (the paging library's
 * PagedListAdapter): [b_2] is the list state they read their items from.
 */
abstract class v_2<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, VH>(diffCallback) {

    /** The adapter's current paged list, with no snapshot of an earlier one. */
    val b_2: Any get() = k_2(null, currentList)
}
