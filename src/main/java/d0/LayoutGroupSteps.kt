package d0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The steps the layout code repeats around each layout node (Box, Column,
 * Row): opening groups and taking the measure policy, setting node properties, and applying
 * the modifier materializer. The "composer" text is the name checked for null.
 */
object LayoutGroupSteps {
    /** Opens group [key], takes the Box measure policy, then opens group [nextKey]. */
    @JvmStatic
    fun boxMeasurePolicy(composer: Composer, key: Int, alignment: Alignment, propagateMinConstraints: Boolean, c: Composer, nextKey: Int): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = MeasurePolicies.box(alignment, propagateMinConstraints, c)
        composer.startReplaceableGroup(nextKey)
        return policy
    }

    /** Opens group [key], takes the Column measure policy, then opens group [nextKey]. */
    @JvmStatic
    fun columnMeasurePolicy(composer: Composer, key: Int, arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, c: Composer, nextKey: Int): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = MeasurePolicies.column(arrangement, alignment, c)
        composer.startReplaceableGroup(nextKey)
        return policy
    }

    /** Sets the node's measure policy and composition locals. */
    @JvmStatic
    fun <P, L, N> setMeasurePolicyAndLocals(composer: Composer, @Suppress("UNUSED_PARAMETER") name: String, c: Composer, policy: P, setPolicy: N.(P) -> Unit, c2: Composer, locals: L, setLocals: N.(L) -> Unit) {
        set(c, policy, setPolicy)
        set(c2, locals, setLocals)
    }

    /** Applies the modifier materializer to the node being built. */
    @JvmStatic
    fun <N> applyMaterializer(composer: Composer, @Suppress("UNUSED_PARAMETER") name: String, c: Composer, materializer: Function3<SkippableUpdater<N>, Composer, Int, Unit>, c2: Composer, changed: Int) {
        materializer(SkippableUpdater(c), c2, changed)
    }

    /** Applies the modifier materializer, then opens the content group [key]. */
    @JvmStatic
    fun <N> applyMaterializerThenGroup(composer: Composer, name: String, c: Composer, materializer: Function3<SkippableUpdater<N>, Composer, Int, Unit>, c2: Composer, changed: Int, key: Int) {
        applyMaterializer(composer, name, c, materializer, c2, changed)
        c2.startReplaceableGroup(key)
    }

    /** Runs the content with the updater, then opens groups [key] and [nextKey]. */
    @JvmStatic
    fun <N> materializeThenGroups(changed: Int, content: Function3<SkippableUpdater<N>, Composer, Int, Unit>, updater: SkippableUpdater<N>, composer: Composer, key: Int, nextKey: Int) {
        content(updater, composer, changed)
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(nextKey)
    }

    /** Opens groups [key] and [nextKey] and returns the remembered value of the slot. */
    @JvmStatic
    fun rememberedInGroups(composer: Composer, key: Int, nextKey: Int): Any? {
        composer.startReplaceableGroup(key)
        composer.startReplaceableGroup(nextKey)
        return composer.rememberedValue()
    }

    /** Remembers [scope] in the open slot as its composition-bound holder and returns the holder. */
    @JvmStatic
    fun rememberScopeHolder(scope: kotlinx.coroutines.CoroutineScope, composer: Composer): Any {
        val holder = y0.CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }

    private fun <V, N> set(composer: Composer, value: V, block: N.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
