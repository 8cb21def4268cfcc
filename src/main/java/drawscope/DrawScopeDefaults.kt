package drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** DrawScope calls in the form the shrunk drawing lambdas make them, with the defaults filled in. */
object DrawScopeDefaults {
    /**
     * A line of [color] (packed colour value) from [start] to [end], [strokeWidth] pixels wide; the
     * other drawing settings keep Compose's defaults. [placeholder] and [mask] are the shrunk
     * call's default-argument slots and change nothing.
     */
    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, start: Offset, end: Offset, strokeWidth: Float, placeholder: Int, mask: Int) =
        scope.drawLine(Color(color.toULong()), start, end, strokeWidth)
}
