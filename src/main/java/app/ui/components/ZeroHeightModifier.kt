package app.ui.components

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier transform for `conditional` that applies [d_2.g] with a value of 0. */
internal object ZeroHeightModifier : (Modifier, Composer, Int) -> Modifier {
    /**
     * The result depends only on the incoming modifier; the value 0 is fixed and nothing is read
     * from the composition.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(1778233230)
        // Computed inside the group so its start and end calls stay paired on every call.
        val result = d_2.g(modifier, 0f)
        composer.endReplaceableGroup()
        return result
    }
}
