package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The shrunk names of the padding modifiers (PaddingKt) and of Spacer that the app's code calls.
 * Also aspectRatio (f). Paddings are dp; a padding left to its default is 0, so the default masks change nothing.
 */
object a_2 {
    @JvmStatic
    fun u(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun s(modifier: Modifier, horizontal: Number, vertical: Number, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    @JvmStatic fun r(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun q(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)
    @JvmStatic fun p(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** Spacer(modifier). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val spacer: @Composable () -> Unit = { Spacer(modifier) }
        (spacer as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Modifier.aspectRatio(ratio, matchHeightConstraintsFirst). */
    @JvmStatic
    fun f(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)
}
