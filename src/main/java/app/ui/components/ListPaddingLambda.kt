/*
 * Sets the modified element's height to zero, so whatever it is applied to collapses vertically.
 */
package app.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ListPaddingLambda {
    @Composable
    operator fun invoke(cond: Modifier): Modifier {
        return cond.height(0.dp)
    }
}
