package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme

/** A config-styled button label ([text] drawn as [labelTheme] says); taps come through [modifier]. */
@Composable
fun ThemedButton(modifier: Modifier, text: String, labelTheme: LabelTheme?) =
    app.ui.compose.ThemedButton(modifier, text, labelTheme, null, null, 1)
