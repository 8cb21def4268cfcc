package app.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/** A text drawn in the given label theme (font, size, colour, alignment, background). */
@Composable
fun VennLabel(modifier: Modifier = Modifier, text: String, theme: LabelTheme) =
    ThemedLabel(text, theme, modifier)
