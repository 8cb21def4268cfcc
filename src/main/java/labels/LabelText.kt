package labels

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import colors.parseHexColor
import com.dorravex.model.theme.base.LabelTheme

/** [text] in [label]'s style, on as many lines as the label allows. */
@Composable
fun LabelText(text: String, label: LabelTheme?, modifier: Modifier = Modifier) {
    components.ThemedText(text, label, singleLine = false, modifier = modifier)
}

/**
 * An annotated [text] in [label]'s colour and size. The caller handles taps on its annotations,
 * so a label that is not [enabled] is drawn the same way.
 */
@Composable
fun AnnotatedLabelText(text: AnnotatedString, label: LabelTheme?, enabled: Boolean, modifier: Modifier = Modifier) {
    val style = label?.textStyle
    Text(
        text = text,
        modifier = modifier,
        color = style?.textColor?.let { Color(parseHexColor(it)) } ?: Color.Unspecified,
        fontSize = (style?.fontSize ?: 16).sp,
    )
}
