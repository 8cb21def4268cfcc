/*
 * Returns its Modifier argument as is, as a singleton usable wherever a Modifier mapper is
 * expected.
 */
package app.textfield

import androidx.compose.ui.Modifier

object ModifierPassthrough : Function1<Modifier, Modifier> {
  override fun invoke(it: Modifier): Modifier = it
}
