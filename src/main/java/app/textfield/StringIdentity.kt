/*
 * Returns the given String unchanged, as a reusable Function1 singleton.
 */
package app.textfield

object StringIdentity : Function1<String, String> {
  override fun invoke(value: String): String = value
}
