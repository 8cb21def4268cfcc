package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.dorravex.model.theme.base.LabelTheme

/**
 * A config label drawn as a button, as the form screens call it: the tap comes with [modifier]
 * (app.ui.compose.ThemedButton draws it, on one line).
 */
@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    text: String,
    labelTheme: LabelTheme?,
) {
    app.ui.compose.ThemedButton(modifier, text, labelTheme, null, null, 1)
}

/** The modifier with a background in the config colour [hex] in [shape]; no colour, no background. */
fun Modifier.backgroundColor(hex: String?, shape: Shape): Modifier =
    if (hex.isNullOrBlank()) this else background(Color(kotlin.jvm.internal.p_2.i1(hex)), shape)
