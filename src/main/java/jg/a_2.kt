package jg

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The shrunk name of Updater.set, used by the layout code on each node it builds, and of the
 * composition-local factories the theme holders use.
 */
object a_2 {
    /** Sets a node property when the node is new or the value changed. */
    @JvmStatic
    fun <V, N> k2(composer: Composer, value: V, block: N.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /** A static composition local whose value, where nothing provides one, comes from [defaultFactory]. */
    @JvmStatic
    fun o2(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(defaultFactory)

    /** A composition local whose readers recompose when its provided value changes. */
    @JvmStatic
    fun Z0(defaultFactory: () -> Any?): ProvidableCompositionLocal<Any?> = compositionLocalOf(defaultFactory = defaultFactory)
}
