/*
 * Maps any Modifier to itself, adding no layout or drawing behavior.
 */
package app.textfield

import androidx.compose.ui.Modifier

object PassThroughModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = modifier
}
