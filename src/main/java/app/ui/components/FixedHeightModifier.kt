package app.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier transform for `conditional` that applies [width] with a value of 180. */
internal object FixedHeightModifier : (Modifier, Composer, Int) -> Modifier {
    /**
     * The result depends only on the incoming modifier; the value 180 is fixed and no theme or
     * screen size is read.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-1526329614)
        // Computed inside the group so its start and end calls stay paired on every call.
        val result = modifier.width(180f.dp)
        composer.endReplaceableGroup()
        return result
    }
}
