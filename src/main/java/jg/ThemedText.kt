package jg

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * A text in the config's label theme, as the booking screen names it: the app's themed label, kept
 * to one line where [softWrap] is off.
 */
@Composable
fun ThemedText(modifier: Modifier = Modifier, text: String, theme: LabelTheme?, softWrap: Boolean = true) {
    ThemedLabel(text = text, labelTheme = theme, modifier = modifier, singleLine = !softWrap)
}
