/*
 * Acts as a modifier transform that hands back its input Modifier untouched.
 */
package app.textfield

import androidx.compose.ui.Modifier

object IdentityModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = modifier
}
