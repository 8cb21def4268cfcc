package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.style.BodyStyleHolder
import com.dorravex.model.config.ThemeConfig

/**
 * The app's theme config as the screens read it: the composition local the fragments provide the
 * config's theme in ([BodyStyleHolder.bodyStyle]).
 */
@Suppress("UNCHECKED_CAST")
val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig>
    get() = BodyStyleHolder.bodyStyle as ProvidableCompositionLocal<ThemeConfig>
