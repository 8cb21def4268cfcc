package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.components.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * A config label that may act as a button: [text] drawn as [labelTheme] says, after the optional
 * [leading] content; with [onClick] the whole of it is tappable. [maxLines] above 0 keeps it to
 * that many lines (1: one line), else the theme's number of lines applies.
 */
@Composable
fun ThemedButton(
    modifier: Modifier,
    text: String,
    labelTheme: LabelTheme?,
    leading: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    maxLines: Int,
) {
    val clickModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    if (leading == null) {
        ThemedLabel(text = text, labelTheme = labelTheme, modifier = clickModifier, singleLine = maxLines == 1, maxLines = maxLines)
    } else {
        Row(clickModifier, verticalAlignment = Alignment.CenterVertically) {
            leading()
            ThemedLabel(text = text, labelTheme = labelTheme, singleLine = maxLines == 1, maxLines = maxLines)
        }
    }
}

/** The modifier with a background in the theme colour [hex]. */
fun themeBackground(modifier: Modifier, hex: String?): Modifier =
    modifier.background(Color(kotlin.jvm.internal.p_2.i1(hex)), RectangleShape)
