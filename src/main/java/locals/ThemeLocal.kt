package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.style.BodyStyleHolder

/** The composition local of the theme configuration (ThemeConfig), provided by the screens as BodyStyleHolder.bodyStyle. */
object ThemeLocal {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = BodyStyleHolder.bodyStyle as ProvidableCompositionLocal<Any?>
}
