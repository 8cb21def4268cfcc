/*
 * Returns the Modifier it is given unchanged, as a reusable Function1 instance.
 */
package app.textfield

import androidx.compose.ui.Modifier

object ModifierIdentity : Function1<Modifier, Modifier> {
  override fun invoke(modifier: Modifier): Modifier = modifier
}
