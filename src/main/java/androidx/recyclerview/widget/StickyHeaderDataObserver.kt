package androidx.recyclerview.widget

import app.sidebar.StickyHeaderDecoration

/**
 * The app's adapter-data observer, one class for several owners chosen by kind. Kind 2: the sticky
 * header decoration drops its cached header when the list's data changes, so the next draw builds
 * it from the new data.
 */
class StickyHeaderDataObserver(private val owner: Any, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        if (kind == 2) (owner as StickyHeaderDecoration).currentHeader = null
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
}
