/*
 * Returns the given Modifier unchanged, acting as a do-nothing modifier transform.
 */
package app.textfield

import androidx.compose.ui.Modifier

object IdentityModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier
    }
}
