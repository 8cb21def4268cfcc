package x7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Steps the layout code repeats around each layout node: closing its
 * groups, storing the key hash, the updater and the Row measure policy.
 */
object LayoutNodeSteps {
    /** Closes four groups in turn: a node where the flag is set, else a replaceable group. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    /** Stores the compound key hash in the slot and applies it to the node. */
    @JvmStatic
    fun <N> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: N.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** The updater of the node being built. */
    @JvmStatic
    fun <N> skippableUpdater(composer: Composer, @Suppress("UNUSED_PARAMETER") name: String, @Suppress("UNUSED_PARAMETER") c: Composer): SkippableUpdater<N> =
        SkippableUpdater(composer)

    /** Runs the content with the updater, then opens the content group [key]. */
    @JvmStatic
    fun <N> materialize(changed: Int, content: Function3<SkippableUpdater<N>, Composer, Int, Unit>, updater: SkippableUpdater<N>, composer: Composer, key: Int) {
        content(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Opens group [key], takes the Row measure policy, then opens group [nextKey]. */
    @JvmStatic
    fun rowMeasurePolicy(composer: Composer, key: Int, arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: Composer, nextKey: Int): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = d0.MeasurePolicies.row(arrangement, alignment, c)
        composer.startReplaceableGroup(nextKey)
        return policy
    }
}
