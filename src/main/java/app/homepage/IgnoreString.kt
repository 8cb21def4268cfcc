/*
 * String callback that does nothing with the text it receives.
 */
package app.homepage

object IgnoreString : (String) -> Unit {

    override fun invoke(it: String) {}
}
