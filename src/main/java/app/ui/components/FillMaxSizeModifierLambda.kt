/*
 * Extends a Modifier chain so the element fills all the width and height its parent constraints
 * allow.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object FillMaxSizeModifierLambda {
    @Composable
    operator fun Modifier.invoke(): Modifier {
        return this.fillMaxSize()
    }
}
