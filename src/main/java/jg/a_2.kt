package jg

import androidx.compose.runtime.Composer

/** The shrunk name of Updater.set, used by the layout code on each node it builds. */
object a_2 {
    /** Sets a node property when the node is new or the value changed. */
    @JvmStatic
    fun <V, N> k2(composer: Composer, value: V, block: N.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
