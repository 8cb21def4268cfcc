package app.brands2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import widget.IndicatorSelectedCallback
import app.widget.TextItem

/**
 * On selecting an indicator, smooth-scroll the recycler view to the position of the brand
 * associated with the indicator.
 *
 * [target] is a [BrandsFragment] when [type] is 0, otherwise the [RecyclerView] itself.
 */
class SmoothScrollOnSelect(
    private val scroller: RecyclerView.SmoothScroller,
    private val target: Any,
    private val type: Int
    ) : IndicatorSelectedCallback {

    override fun onIndicatorSelected(
        indicator: TextItem,
        previousIndex: Int,
        index: Int
    ) {
        // A cast fails when type and target disagree or the layout manager is not linear; the
        // catch turns that into no scroll.
        try {
            // The indicator index is used directly as the adapter position, so indicator order
            // must match item positions.
            scroller.targetPosition = index
            val layoutManager =
                if (type == 0) (target as BrandsFragment).binding.recyclerView.layoutManager
                else (target as RecyclerView).layoutManager
            (layoutManager as LinearLayoutManager)
                .startSmoothScroll(scroller)
        } catch (e: Exception) {
        }
    }
}
