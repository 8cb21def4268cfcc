package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider

/** The shape a form's background is drawn in. */
val DefaultFormShape: Shape = RectangleShape

/** The app theme (config, theme, info config and resources in the screens' locals) around [content]: [app.theme.VennTheme]. */
@Composable
fun VennTheme(vennConfig: VennConfig, resourceProvider: ResourceProvider, content: @Composable () -> Unit) =
    app.theme.VennTheme(vennConfig, resourceProvider) {
        CompositionLocalProvider(app.theme.style.TextStyleLocalHolder.value provides vennConfig.infoConfig, content = content)
    }
