package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.textfield.ThemeStyles
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextCase
import java.util.Locale

/**
 * A text drawn as the config's label theme says: font, size, colour, alignment and case from its
 * text style, its background colour and corner radius, and its padding. A hidden label draws
 * nothing; [singleLine] keeps it to one line, else [maxLines] above 0 keeps it to that many lines,
 * else the theme's number of lines applies.
 */
@Composable
fun ThemedLabel(
    text: String,
    labelTheme: LabelTheme?,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    maxLines: Int = 0,
) {
    if (labelTheme?.isHidden == true) return
    val textStyle = labelTheme?.textStyle
    val shown = when {
        textStyle?.textCase == TextCase.UpperCase || textStyle?.capitalise == true -> text.uppercase(Locale.getDefault())
        textStyle?.textCase == TextCase.LowerCase -> text.lowercase(Locale.getDefault())
        textStyle?.textCase == TextCase.Title -> text.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
        else -> text
    }
    val background = labelTheme?.backgroundColor?.let { Color(kotlin.jvm.internal.p_2.i1(it)) } ?: Color.Transparent
    Text(
        text = shown,
        modifier = modifier
            .background(background, RoundedCornerShape((labelTheme?.borderStyle?.cornerRadius ?: 0).dp))
            .padding(ThemeStyles.toPaddingValues(labelTheme?.padding)),
        style = ThemeStyles.toTextStyle(textStyle, labelTheme?.textAlignment, (textStyle?.textKerning ?: 0f).toInt()),
        maxLines = if (singleLine) 1 else if (maxLines > 0) maxLines else labelTheme?.numberOfLines ?: Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
}
