package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import colors.parseHexColor
import com.dorravex.model.theme.base.LabelTheme

/**
 * [text] in the style a theme's label gives: its colour, size, capitalisation and underline;
 * [singleLine] keeps it to one line, cut with an ellipsis.
 */
@Composable
fun ThemedText(
    text: String,
    labelTheme: LabelTheme?,
    singleLine: Boolean = true,
    modifier: Modifier = Modifier,
) {
    val style = labelTheme?.textStyle
    Text(
        text = if (style?.capitalise == true) text.uppercase() else text,
        modifier = modifier,
        color = style?.textColor?.let { Color(parseHexColor(it)) } ?: Color.Unspecified,
        fontSize = (style?.fontSize ?: 16).sp,
        textDecoration = if (style?.textDecoration == "underline") TextDecoration.Underline else null,
        maxLines = if (singleLine) 1 else labelTheme?.numberOfLines ?: Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
}
