package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * The layout-node steps under the names the home screen's navigation bar calls them: the same
 * steps as [x7.LayoutNodeSteps] (key hash, the node's updater, running its content, closing the groups).
 */
object LayoutSteps {
    @JvmStatic
    fun <N> updateKeyHash(hash: Int, composer: Composer, value: Int, block: N.(Int) -> Unit) = x7.LayoutNodeSteps.updateCompositeKeyHash(hash, composer, value, block)

    @JvmStatic
    fun <N> skippableUpdater(composer: Composer, name: String, c: Composer): SkippableUpdater<N> = x7.LayoutNodeSteps.skippableUpdater(composer, name, c)

    @JvmStatic
    fun <N> materialize(changed: Int, content: Function3<SkippableUpdater<N>, Composer, Int, Unit>, updater: SkippableUpdater<N>, composer: Composer, key: Int) =
        x7.LayoutNodeSteps.materialize(changed, content, updater, composer, key)

    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        x7.LayoutNodeSteps.endGroups(composer, first, second, third, fourth)
}
