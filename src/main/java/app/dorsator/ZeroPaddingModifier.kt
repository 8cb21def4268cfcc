/*
 * Adds zero padding on every side, so the modifier's layout size is unchanged.
 */
package app.dorsator

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ZeroPaddingModifier {
    @Composable
    fun apply(modifier: Modifier): Modifier = modifier.padding(0.dp)
}
