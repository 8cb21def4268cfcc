package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import com.dorravex.model.config.ThemeConfig

/** The app's theme config as the screens read it ([app.theme.LocalThemeConfig]). */
val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig>
    get() = app.theme.LocalThemeConfig
