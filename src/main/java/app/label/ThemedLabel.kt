package app.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme
import java.util.Locale

/**
 * A config label in the form the subscription tiles call it: the app's themed label
 * (app.components.ThemedLabel), upper-cased when [uppercase] is set, kept to one line when
 * [maxLines] is 1.
 */
@Composable
fun ThemedLabel(
    text: String,
    labelTheme: LabelTheme?,
    modifier: Modifier = Modifier,
    uppercase: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) {
    app.components.ThemedLabel(
        text = if (uppercase) text.uppercase(Locale.getDefault()) else text,
        labelTheme = labelTheme,
        modifier = modifier,
        singleLine = maxLines == 1,
    )
}
