package widget

import app.widget.TextItem
import com.reddit.indicatorfastscroll.FastScrollerView

/**
 * The app's side of the fast scroller's selection callback: it receives the selected text
 * indicator with its index in the scroller and the first adapter position that carries it.
 */
interface IndicatorSelectedCallback : FastScrollerView.ItemIndicatorSelectedCallback {

    fun onIndicatorSelected(indicator: TextItem, previousIndex: Int, index: Int)

    override fun onItemIndicatorSelected(indicator: Any, indicatorIndex: Int, itemPosition: Int) {
        onIndicatorSelected(indicator as TextItem, indicatorIndex, itemPosition)
    }
}
