/*
 * Adds a border to a Compose Modifier in one of three ways, chosen by an integer type. Type 0
 * passes a top-only style to ViewUtils.styledBorder. Type 1 chains separate top, bottom, start and
 * end edges. Any other value draws one rounded outline. applyBorder is composable, so it must be
 * called during composition.
 */
package app.theme.border

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import injection.ViewUtils
import com.dorravex.model.theme.base.BorderStyle
import kotlin.jvm.internal.p_2

class ConditionalBorderModifier(private val borderStyle: BorderStyle?, private val type: Int) {

    @Composable
    fun applyBorder(modifier: Modifier): Modifier {
        // Every type except 0 uses borderStyle with !!, so they need a non-null style. Type 0
        // accepts null and passes a null top.
        return when (type) {
            // The new BorderStyle is built from the top side only, so no other side of the given
            // style is passed on.
            0 -> ViewUtils.styledBorder(
                modifier, BorderStyle(top = borderStyle?.top)
            )

            // Each edge is built on a fresh Modifier and added with then, so the edges stack onto
            // the caller's modifier in the order top, bottom, start, end.
            1 -> modifier
                .then(
                    ViewUtils.topBorder(
                        Modifier, borderStyle!!.top
                    )
                )
                .then(
                    ViewUtils.bottomBorder(
                        Modifier, borderStyle.bottom
                    )
                )
                .then(
                    borderStyle.start?.let {
                        val width = it.width
                        val color = Color(p_2.i1(it.color))
                        // The start edge is a vertical line at x = 0 from the top to the full
                        // height, and width is used directly as the stroke width in pixels. A zero
                        // width or a missing start side returns the plain Modifier, which adds
                        // nothing.
                        if (width != 0) {
                            return@let Modifier.drawBehind {
                                drawLine(
                                    color = color,
                                    strokeWidth = width.toFloat(),
                                    start = Offset(
                                        x = 0f,
                                        y = 0f
                                    ),
                                    end = Offset(
                                        x = 0f,
                                        y = size.height
                                    )
                                )
                            }
                        }
                        Modifier
                    } ?: Modifier
                )
                .then(
                    ViewUtils.endBorder(
                        Modifier, borderStyle.end
                    )
                )

            else -> {
                // Width and corner radius are read as dp, and the same radius is used for all four
                // corners. For example, width 2 and cornerRadius 8 give a 2.dp outline with 8.dp
                // rounded corners.
                val width = borderStyle!!.width.dp
                val color = Color(p_2.i1(borderStyle.color))
                val cornerRadius = borderStyle.cornerRadius.dp
                modifier.border(
                    width = width,
                    color = color,
                    shape = RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
            }
        }
    }
}
