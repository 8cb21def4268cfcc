package app.theme.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.di.InfoConfigRepository2
import com.dorravex.model.config.ThemeConfig

/** The app's theme config for the composables under a screen that provides it. */
val LocalAppConfig: ProvidableCompositionLocal<ThemeConfig?> = staticCompositionLocalOf { null }

/** The app's config holder (info config and theme) for the composables under a screen that provides it. */
val LocalInfoConfig: ProvidableCompositionLocal<InfoConfigRepository2?> = staticCompositionLocalOf { null }
