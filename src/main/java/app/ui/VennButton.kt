package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.modifiers.noRippleClickable
import app.ui.composables.VennLabel
import com.dorravex.model.theme.base.LabelTheme

/** A button drawn as its label theme (text, colours, padding); a tap runs [onClick]. */
@Composable
fun VennButton(modifier: Modifier, text: String, theme: LabelTheme, onClick: () -> Unit, @Suppress("UNUSED_PARAMETER") textAlign: TextAlign) =
    VennLabel(modifier.fillMaxWidth().noRippleClickable(onClick), text, theme)
