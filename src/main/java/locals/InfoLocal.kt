package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.style.TextStyleLocalHolder

/** The composition local of the store's InfoConfig, read by the screens as TextStyleLocalHolder.value. */
object InfoLocal {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = TextStyleLocalHolder.value as ProvidableCompositionLocal<Any?>
}
