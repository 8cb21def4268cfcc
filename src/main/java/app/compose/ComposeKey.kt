package app.compose

/** The app's name for a provided composition local (the theme's colours, styles and shapes). */
typealias ComposeKey = androidx.compose.runtime.ProvidableCompositionLocal<Any?>
