package app.navigation

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that sets the given [Typeface] on the paint for both measuring and drawing.
 */
class CustomTypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {

    /**
     * The typeface is also applied when measuring, so text widths match the glyphs that are drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }
}
