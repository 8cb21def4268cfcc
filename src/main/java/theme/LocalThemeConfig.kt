package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import com.dorravex.model.config.ThemeConfig

/** The app's theme config local under this package's name: [app.theme.LocalThemeConfig]. */
val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig>
    get() = app.theme.LocalThemeConfig
