package app.components

import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextCase
import kotlin.jvm.internal.p_2

/**
 * A text drawn in the style a [LabelTheme] gives: its colour, size, weight, case, alignment,
 * background, padding and line count. Without a theme the text is drawn in the default style; a
 * hidden theme draws nothing. A single-line label is cut with an ellipsis.
 */
@Composable
fun ThemedLabel(
    text: String,
    labelTheme: LabelTheme?,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
) {
    if (labelTheme?.isHidden == true) return
    val style = labelTheme?.textStyle
    val shown = when {
        style?.capitalise == true || style?.textCase == TextCase.UpperCase -> text.uppercase()
        style?.textCase == TextCase.LowerCase -> text.lowercase()
        style?.textCase == TextCase.Title -> text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
        else -> text
    }
    val fontStyle = style?.fontStyle?.lowercase().orEmpty()
    Text(
        text = shown,
        modifier = p_2.o2(
            modifier.background(Color(p_2.h1(0, labelTheme?.backgroundColor))),
            labelTheme?.padding,
        ),
        color = style?.textColor?.let { Color(p_2.i1(it)).copy(alpha = style.opacity ?: 1f) } ?: Color.Unspecified,
        fontSize = (style?.fontSize ?: 16).sp,
        fontWeight = when (fontStyle.removePrefix("secondary")) {
            "bold" -> FontWeight.Bold
            "medium" -> FontWeight.Medium
            "light" -> FontWeight.Light
            else -> FontWeight.Normal
        },
        fontStyle = if (fontStyle.endsWith("italic")) FontStyle.Italic else FontStyle.Normal,
        textDecoration = when (style?.textDecoration) {
            "underline" -> TextDecoration.Underline
            "strikethrough" -> TextDecoration.LineThrough
            else -> null
        },
        textAlign = when (labelTheme?.textAlignment) {
            LabelAlignment.Center -> TextAlign.Center
            LabelAlignment.End -> TextAlign.End
            else -> TextAlign.Start
        },
        maxLines = if (singleLine) 1 else labelTheme?.numberOfLines ?: Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
}
