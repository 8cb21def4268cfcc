/*
 * Pins a modifier's height to exactly 50 dp by giving heightIn the same minimum and maximum.
 */
package app.dorsator

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FixedHeightModifier {
    @Composable
    fun apply(modifier: Modifier): Modifier = modifier.heightIn(min = 50.dp, max = 50.dp)
}
