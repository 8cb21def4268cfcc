/*
 * Modifier transform that gives a zero height inside one keyed replaceable group.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ConditionalModifierLambda : Function3<Modifier, Composer, Int, Modifier> {
    /**
     * The int parameter is unused; the group start and end must stay paired around the modifier
     * call.
     */
    override fun invoke(modifier: Modifier, composer: Composer, int: Int): Modifier {
        composer.startReplaceableGroup(-178797457)
        val result = modifier.height(0.dp)
        composer.endReplaceableGroup()
        return result
    }
}
