/*
 * Returns the incoming modifier with a fixed hex background colour applied. The call is wrapped in
 * one replaceable composition group, and the change bits are never read.
 */
package app.homepage

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ComposeHelpers
import kotlin.jvm.functions.Function3

object BackgroundColorModifier : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceableGroup(423958486)
        val result = ComposeHelpers.backgroundHex(modifier, "#F5F5F5")
        composer.endReplaceableGroup()
        return result
    }
}
