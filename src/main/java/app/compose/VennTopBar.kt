package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import app.ui.navbar.VennNavigationBar
import com.dorravex.model.theme.navbar.NavigationBarTheme

/** A screen's top bar in its navigation-bar theme, holding [content] (its back button) at the start. */
@Composable
fun VennTopBar(theme: NavigationBarTheme?, content: @Composable RowScope.() -> Unit) =
    VennNavigationBar(theme = theme, buttonLinker = null, leadingContent = { Row { content() } }, content = null)
