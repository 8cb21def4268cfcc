package app.outfit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import app.product2.VennConfig
import app.theme.style.BodyStyleHolder
import app.theme.style.TitleStyleHolder

/**
 * Gives [content] the injected config and its theme through the composition locals the screens
 * read them from (TitleStyleHolder.titleStyle and BodyStyleHolder.bodyStyle, as the markets screen
 * provides them).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VennConfigProvider(vennConfig: VennConfig, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        (TitleStyleHolder.titleStyle as ProvidableCompositionLocal<Any?>) provides vennConfig,
        (BodyStyleHolder.bodyStyle as ProvidableCompositionLocal<Any?>) provides vennConfig.themeConfig(),
        content = content,
    )
}
