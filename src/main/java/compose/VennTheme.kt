package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.product2.VennConfig
import app.theme.style.BodyStyleHolder
import app.theme.style.TextStyleLocalHolder
import app.theme.style.TitleStyleHolder

/**
 * The app's theme around a screen's content: the config, its theme and its info config in the
 * composition locals the screens read (LocalThemeConfig is the theme's).
 */
@Composable
fun VennTheme(vennConfig: VennConfig, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        TitleStyleHolder.titleStyle provides vennConfig,
        BodyStyleHolder.bodyStyle provides vennConfig.themeConfig(),
        TextStyleLocalHolder.value provides vennConfig.infoConfig,
        content = content
    )
}
