package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.style.ColorLocalHolder

/** The composition local of the resource provider (ResourceProvider), provided by the screens as ColorLocalHolder.value. */
object ResourceLocal {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = ColorLocalHolder.value as ProvidableCompositionLocal<Any?>
}
