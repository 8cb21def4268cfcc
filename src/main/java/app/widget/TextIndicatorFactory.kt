/*
 * Acts as a function object for a FastScrollerView, selected by kind. Kind 1 inflates one TextView
 * showing a group of TextItems, styled from the scroller's text settings. Any other kind casts its
 * argument to a three-argument function and returns the result of scroller.d().
 */
package app.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import kotlin.jvm.functions.Function3 as TriFunction
import com.reddit.indicatorfastscroll.FastScrollerView
import com.dorravex.kaiia.R

class TextIndicatorFactory(private val scroller: FastScrollerView, private val kind: Int) : (Any?) -> Any {
    fun createTextIndicator(textIndicators: List<TextItem>): TextView {
        return (LayoutInflater.from(scroller.context)
            .inflate(R.layout.fast_scroller_indicator_text, scroller, false) as TextView).apply {
            // The scroller's appearance is applied first, and a set textColor then overrides the
            // colour.
            setTextAppearance(scroller.textAppearanceRes)
            scroller.textColor?.let { setTextColor(it) }
            // Only the top and bottom padding come from textPadding; the left and right keep the
            // layout's values.
            setPadding(
                paddingLeft,
                scroller.textPadding.toInt(),
                paddingRight,
                scroller.textPadding.toInt()
            )
            // The extra line spacing equals textPadding, so stacked items are spaced like the
            // padding.
            setLineSpacing(scroller.textPadding, lineSpacingMultiplier)
            // For example, items "A" and "B" display as "A\nB".
            text = textIndicators.joinToString("\n") { it.text }
            // Keeps the source items on the view as its tag.
            tag = textIndicators
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            1 -> (p1 as List<TextItem>).let { indicators ->
                createTextIndicator(indicators)
            }
            else -> (p1 as TriFunction<View, Int, View, Unit>).let { transformer ->
                scroller.d()
            }
        }
    }
}
