package h3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The layout-node steps under another shrunk name: the same steps as [x7.c0_2] (Row measure policy
 * between its groups, the node's updater, running the content with it).
 */
object g_2 {
    @JvmStatic
    fun o(composer: Composer, key: Int, arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, c: Composer, nextKey: Int): MeasurePolicy =
        x7.c0_2.f(composer, key, arrangement, alignment, c, nextKey)

    @JvmStatic
    fun <N> u(composer: Composer, name: String, c: Composer): SkippableUpdater<N> = x7.c0_2.l(composer, name, c)

    @JvmStatic
    fun <N> v(changed: Int, content: Function3<SkippableUpdater<N>, Composer, Int, Unit>, updater: SkippableUpdater<N>, composer: Composer, key: Int) =
        x7.c0_2.m(changed, content, updater, composer, key)
}
