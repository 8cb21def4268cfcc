package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import app.product2.AppConfig
import app.theme.placeholder.ResourceProvider
import app.theme.style.BodyStyleHolder
import app.theme.style.ColorLocalHolder
import app.theme.style.TitleStyleHolder

/**
 * The app theme around a screen's content: the config ([TitleStyleHolder.titleStyle]), its theme
 * ([BodyStyleHolder.bodyStyle]) and, when given, the resource provider ([ColorLocalHolder.value]),
 * as the screens' composables read them.
 */
@Composable
fun VennTheme(vennConfig: AppConfig, resourceProvider: ResourceProvider? = null, content: @Composable () -> Unit) {
    val locals = mutableListOf<ProvidedValue<*>>(
        TitleStyleHolder.titleStyle provides vennConfig,
        BodyStyleHolder.bodyStyle provides vennConfig.getTheme2(),
    )
    if (resourceProvider != null) locals += ColorLocalHolder.value provides resourceProvider
    CompositionLocalProvider(*locals.toTypedArray(), content = content)
}
