package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.style.TitleStyleHolder

/** The composition local of the app configuration (VennConfig), provided by the screens as TitleStyleHolder.titleStyle. */
object ConfigLocal {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = TitleStyleHolder.titleStyle as ProvidableCompositionLocal<Any?>
}
