package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier transform for `conditional` that applies [height] with a value of 0. */
internal object ZeroHeightModifier : (Modifier, Composer, Int) -> Modifier {
    /**
     * The result depends only on the incoming modifier; the value 0 is fixed and nothing is read
     * from the composition.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1778233230)
        // Computed inside the group so its start and end calls stay paired on every call.
        val result = modifier.height(0f.dp)
        composer.endReplaceableGroup()
        return result
    }
}
