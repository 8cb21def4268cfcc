package app.ui.navbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.product2.ButtonLinker
import app.ui.components.backgroundColor
import com.dorravex.model.theme.navbar.NavigationBarTheme

/**
 * A screen's top bar as the config's navigation-bar theme draws it (background, height, padding):
 * [leadingContent] (a back button) at the start and [content] (the title) in the rest. A hidden
 * bar draws nothing. [buttonLinker] is taken as the screens pass it; this bar draws no option buttons.
 */
@Composable
fun VennNavigationBar(
    modifier: Modifier = Modifier,
    theme: NavigationBarTheme?,
    buttonLinker: ButtonLinker?,
    leadingContent: (@Composable () -> Unit)?,
    content: (@Composable () -> Unit)?,
) {
    if (theme?.hidden == true) return
    val height = theme?.height
    Row(
        kotlin.jvm.internal.p_2.o2(
            modifier
                .fillMaxWidth()
                .backgroundColor(theme?.backgroundColor, RectangleShape)
                .let { if (height != null && height > 0) it.height(height.dp) else it },
            theme?.padding
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent?.invoke()
        Box(Modifier.weight(1f)) { content?.invoke() }
    }
}
