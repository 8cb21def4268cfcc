package app.animation2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

/**
 * The step that runs a layout node's modifier content with the node's updater, under the names the
 * home screen calls it; [materializeAndStartGroup] then opens the content group [key].
 */
object LayoutOutlines {
    @JvmStatic
    fun <N> materialize(composer: Composer, name: String, c: Composer, content: Function3<SkippableUpdater<N>, Composer, Int, Unit>, target: Composer, changed: Int) {
        content(x7.LayoutNodeSteps.skippableUpdater(composer, name, c), target, changed)
    }

    @JvmStatic
    fun <N> materializeAndStartGroup(composer: Composer, name: String, c: Composer, content: Function3<SkippableUpdater<N>, Composer, Int, Unit>, target: Composer, changed: Int, key: Int) =
        x7.LayoutNodeSteps.materialize(changed, content, x7.LayoutNodeSteps.skippableUpdater(composer, name, c), target, key)
}
