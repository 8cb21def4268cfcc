/*
 * Adds 8 dp of start padding to a Modifier chain; start follows layout direction, so it becomes
 * the right edge in right-to-left layouts.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifierLambda {
    @Composable
    operator fun Modifier.invoke(): Modifier {
        return this.padding(
            start = 8.dp
        )
    }
}
