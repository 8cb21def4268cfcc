/*
 * Applies fillMaxWidth to the incoming modifier inside its own replaceable group, which is always
 * closed before the result is returned.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier transform for `conditional` that applies [fillMaxWidth]. */
internal object FillModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-243109024)
        val result = modifier.fillMaxWidth()
        composer.endReplaceableGroup()
        return result
    }
}
