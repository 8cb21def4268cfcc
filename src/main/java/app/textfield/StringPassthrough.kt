/*
 * Returns its String argument as is, for use as a no-op string mapper.
 */
package app.textfield

object StringPassthrough : Function1<String, String> {
  override fun invoke(it: String): String = it
}
