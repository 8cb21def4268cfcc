// Stand-in for the FastScrollerView of the indicator fast-scroll widget (com.reddit:indicator-fast-scroll),
// which no registry serves. Only the members the app calls; own code written from its callers.
package com.reddit.indicatorfastscroll

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical column of indicators, one for each distinct indicator that [setupWithRecyclerView]'s
 * function gives for the adapter's positions. Tapping one tells every callback its index and the
 * first adapter position that carries it.
 */
class FastScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Told of a selected indicator: the indicator, its index in the column and its first adapter position. */
    interface ItemIndicatorSelectedCallback {
        fun onItemIndicatorSelected(indicator: Any, indicatorIndex: Int, itemPosition: Int)
    }

    val itemIndicatorSelectedCallbacks: MutableList<ItemIndicatorSelectedCallback> = ArrayList()
    var textColor: ColorStateList? = null
        set(value) { field = value; value?.let { c -> forEachText { it.setTextColor(c) } } }
    var iconColor: ColorStateList? = null
    var iconSize: Int = 0
    var textAppearanceRes: Int = 0
    /** The indicators shown, each with the first adapter position that carries it. */
    var itemIndicators: List<Pair<Any, Int>> = emptyList()
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun setupWithRecyclerView(recyclerView: RecyclerView, getItemIndicator: (Int) -> Any?) {
        val adapter = recyclerView.adapter
        val indicators = LinkedHashMap<Any, Int>()
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            getItemIndicator(position)?.let { if (it !in indicators) indicators[it] = position }
        }
        itemIndicators = indicators.map { it.key to it.value }
        removeAllViews()
        itemIndicators.forEachIndexed { index, (indicator, _) ->
            addView(TextView(context).apply {
                text = indicatorText(indicator)
                gravity = Gravity.CENTER
                textColor?.let { setTextColor(it) }
                setOnClickListener { selectIndicator(index) }
            })
        }
    }

    /** Tells every callback of the indicator at [index]. */
    fun selectIndicator(index: Int) {
        val (indicator, position) = itemIndicators.getOrNull(index) ?: return
        itemIndicatorSelectedCallbacks.toList().forEach { it.onItemIndicatorSelected(indicator, index, position) }
    }

    private fun indicatorText(indicator: Any): String =
        runCatching { indicator.javaClass.getMethod("getText").invoke(indicator) as? String }.getOrNull()
            ?: indicator.toString()

    private fun forEachText(action: (TextView) -> Unit) {
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.let(action)
    }
}
