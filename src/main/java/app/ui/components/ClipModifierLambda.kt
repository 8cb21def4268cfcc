/*
 * Clips the given modifier's content to a circle, so anything drawn outside the circular bounds is
 * hidden.
 */
package app.ui.components

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

internal object ClipModifierLambda {
    @Composable
    operator fun invoke(cond: Modifier): Modifier {
        return cond.clip(CircleShape)
    }
}
