package app.compose.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

private val drawablePainter: @Composable (Int) -> Painter = { painterResource(it) }

/** The image loads the compiled lambdas make with their composer in hand. */
object ImageLoaders {
    /**
     * The painter of drawable [resId], loaded in a group under [key] of [composer] (the compiled
     * call hands the composer twice; the flag is its unused default).
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun loadIcon(composer: Composer, key: Int, resId: Int, sameComposer: Composer, unused: Boolean): IconSource {
        composer.startReplaceableGroup(key)
        val painter = (drawablePainter as (Int, Composer, Int) -> Painter)(resId, composer, 0)
        composer.endReplaceableGroup()
        return painter
    }
}
