package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme

/**
 * The themed label ([app.components.ThemedLabel]) as the story and password screens call it: the
 * theme comes as [labelTheme] or [theme], and [onClick] makes the label a button.
 */
@Composable
fun ThemedLabel(
    text: String,
    labelTheme: LabelTheme? = null,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    theme: LabelTheme? = null,
    onClick: (() -> Unit)? = null,
) {
    app.components.ThemedLabel(
        text = text,
        labelTheme = labelTheme ?: theme,
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        singleLine = singleLine,
    )
}
