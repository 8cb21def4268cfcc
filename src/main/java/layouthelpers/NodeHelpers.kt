package layouthelpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/** The steps the compiled layout code repeats around each layout node (the same as [x7.LayoutNodeSteps]). */
object NodeHelpers {
    @JvmStatic
    fun <N> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: N.(Int) -> Unit) =
        x7.LayoutNodeSteps.updateCompositeKeyHash(hash, composer, value, block)

    /** The updater of the node being built, boxed as the node's materializer takes it. */
    @JvmStatic
    fun skippableUpdater(composer: Composer, name: String, c: Composer): Any = SkippableUpdater<Any>(composer)

    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        x7.LayoutNodeSteps.endGroups(composer, first, second, third, fourth)
}
