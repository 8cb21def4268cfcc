package app.animation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/** The app's merged helpers for Compose layout nodes, painters and fragment transactions. */
object ComposeRowHelper {

    /** painterResource(id). */
    @Composable
    @JvmStatic
    fun painterResource(id: Int): Painter = androidx.compose.ui.res.painterResource(id)

    /**
     * Applies a node's modifier materializer to the node being built, then opens the content
     * group and the first replaceable group inside it.
     */
    @JvmStatic
    fun invokeWithComposer(changed: Int, materializer: Function3<*, *, *, *>, updater: Any?, composer: Composer, contentKey: Int, groupKey: Int) {
        app.ui.compose.ComposableDispatcher.materialize(materializer, updater, composer, changed)
        composer.startReplaceableGroup(contentKey)
        composer.startReplaceableGroup(groupKey)
    }

    /** A new transaction on the fragment manager. */
    @JvmStatic
    fun newTransaction(fragmentManager: FragmentManager, @Suppress("UNUSED_PARAMETER") owner: FragmentManager): FragmentTransaction =
        fragmentManager.beginTransaction()
}
