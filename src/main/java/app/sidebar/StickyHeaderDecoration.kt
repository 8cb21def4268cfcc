/*
 * Pins the header of the section that holds the first visible item to the top of a RecyclerView,
 * drawing it over the list and pushing it upward as the next header scrolls into it. isHeader
 * decides, by adapter position, which items are headers. The header holder is created and bound
 * outside the list and cached in currentHeader with its position, so later frames reuse it.
 * StickyHeaderTouchListener reads that cache. The adapter observer is registered only if an
 * adapter is already set when the decoration is built.
 */
package app.sidebar

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StickyHeaderDataObserver
import app.listener.LayoutChangeListener

class StickyHeaderDecoration(
    parent: RecyclerView,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        parent.adapter?.apply {
            registerAdapterDataObserver(StickyHeaderDataObserver(this@StickyHeaderDecoration, 2))
        }
        parent.addOnLayoutChangeListener(LayoutChangeListener(this, 2))
        parent.addOnItemTouchListener(StickyHeaderTouchListener(this))
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // With no children, or a first child that has no adapter position, nothing is drawn this
        // frame.
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)

        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return

        // The header is laid out at y 0, so its bottom equals its measured height and marks where
        // it meets the list.
        val contactPoint = headerView.bottom
        val childInContact = getChildInContact(parent, contactPoint)

        if (childInContact == null) {
            return
        }

        if (isHeader(parent.getChildAdapterPosition(childInContact))) {
            // Push the current header up as the next header reaches it
            canvas.save()
            // The contact child's top is at most contactPoint, so the shift is zero or negative: a
            // 48 px header with the next header's top at 30 is drawn at -18, its bottom meeting
            // that top.
            val translationY = (childInContact.top - headerView.height).toFloat()
            canvas.translate(0f, translationY)
            headerView.draw(canvas)
            canvas.restore()
            return
        }

        // Otherwise the header is drawn at the top of the list; if no child spans the contact
        // point, no header is drawn this frame.
        canvas.save()
        canvas.translate(0f, 0f)
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val headerPosition = findHeaderPositionForItem(itemPosition, parent) ?: return null
        if (headerPosition == RecyclerView.NO_POSITION) {
            return null
        }
        val layoutResId = parent.adapter?.getItemViewType(headerPosition) ?: return null

        // Reuse the cached header when it is still the same position and view type
        currentHeader?.takeIf {
            it.first == headerPosition &&
                    it.second?.itemViewType == layoutResId
        }?.apply {
            // A reused view is not rebound, so changed content at the same position shows only
            // after currentHeader is replaced.
            return currentHeader?.second?.itemView
        }

        return parent.adapter?.run {
            createViewHolder(parent, layoutResId).also {
                onBindViewHolder(it, headerPosition)
            }.also { holder ->
                val header = holder.itemView
                // Width is fixed to the list width and height is left open. getChildMeasureSpec
                // then removes padding and applies the header's params, e.g. a width of 1080 with
                // 16 px side padding and MATCH_PARENT gives exactly 1048.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

                val childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    parent.paddingLeft + parent.paddingRight,
                    header.layoutParams.width
                )
                val childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    parent.paddingTop + parent.paddingBottom,
                    header.layoutParams.height
                )

                header.measure(childWidthSpec, childHeightSpec)
                // Laying out at 0,0 ignores list padding, and onDrawOver translates from this
                // origin.
                header.layout(0, 0, header.measuredWidth, header.measuredHeight)

                currentHeader = Pair(headerPosition, holder)
            }.itemView
        }
    }

    /**
     * Walks backward from itemPosition, the item itself first: from 7 with a header at 3 it checks
     * 7, 6, 5, 4 and returns 3. It returns NO_POSITION if none is found down to 0, and null only
     * without an adapter.
     */
    private fun findHeaderPositionForItem(itemPosition: Int, parent: RecyclerView): Int? {
        return parent.adapter?.run {
            var headerPosition = itemPosition
            do {
                if (isHeader(headerPosition)) {
                    return headerPosition
                }
                headerPosition -= 1
            } while (headerPosition >= 0)
            return RecyclerView.NO_POSITION
        }
    }

    /**
     * Picks the first child in layout order whose decorated bounds, margins and insets included,
     * satisfy top <= contactPoint < bottom.
     */
    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? {
        var childInContact: View? = null
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val mBounds = Rect()
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            if (mBounds.bottom > contactPoint) {
                if (mBounds.top <= contactPoint) {
                    childInContact = child
                    break
                }
            }
        }

        return childInContact
    }
}
