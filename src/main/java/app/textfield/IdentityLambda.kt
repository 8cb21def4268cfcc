/*
 * Modifier transform that hands back the modifier it receives, unchanged.
 */
package app.textfield

import androidx.compose.ui.Modifier

object IdentityLambda : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier
    }
}
