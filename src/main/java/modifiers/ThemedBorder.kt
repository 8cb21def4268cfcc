package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import colors.parseHexColor
import com.dorravex.model.theme.base.BorderStyle

/**
 * Draws a theme's border: the sides it names (top, bottom, start, end), each a line of its own
 * width and colour, or else, with a width, one outline with its corner radius.
 */
fun Modifier.themedBorder(border: BorderStyle?): Modifier {
    if (border == null) return this
    val sides = listOf(border.top, border.bottom, border.start, border.end)
    if (sides.all { it == null }) {
        if (border.width <= 0) return this
        return this.border(border.width.dp, Color(parseHexColor(border.color)), RoundedCornerShape(border.cornerRadius.dp))
    }
    return this.drawBehind {
        fun side(style: BorderStyle?, from: Offset, to: Offset) {
            if (style == null || style.width <= 0) return
            drawLine(Color(parseHexColor(style.color)), from, to, style.width.dp.toPx())
        }
        side(border.top, Offset(0f, 0f), Offset(size.width, 0f))
        side(border.bottom, Offset(0f, size.height), Offset(size.width, size.height))
        side(border.start, Offset(0f, 0f), Offset(0f, size.height))
        side(border.end, Offset(size.width, 0f), Offset(size.width, size.height))
    }
}
