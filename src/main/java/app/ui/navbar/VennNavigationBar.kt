package app.ui.navbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.product2.ButtonLinker
import app.ui.components.ThemedLabel
import com.dorravex.model.theme.navbar.NavigationBarTheme

/**
 * A screen's navigation bar as [theme] styles it (background, title, elevation): [leadingContent]
 * at its start (a back button), the theme's title, then [content]. Nothing is drawn when the theme
 * hides the bar. [buttonLinker] opens the bar's configured links.
 */
@Composable
fun VennNavigationBar(
    modifier: Modifier,
    theme: NavigationBarTheme?,
    buttonLinker: ButtonLinker,
    leadingContent: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
) {
    if (theme?.hidden == true) return
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = theme?.let { Color(kotlin.jvm.internal.p_2.i1(it.backgroundColor)) } ?: Color.Transparent,
        elevation = (theme?.elevation ?: 0f).dp,
    ) {
        Row {
            leadingContent?.invoke()
            theme?.title?.let { ThemedLabel(text = it.text ?: "", labelTheme = it) }
            content()
        }
    }
}
