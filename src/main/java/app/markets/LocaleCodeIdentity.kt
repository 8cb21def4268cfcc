/*
 * Returns its input string unchanged, as a (String) -> String function object.
 */
package app.markets

internal object LocaleCodeIdentity : (String) -> String {
    override fun invoke(s: String): String = s
}
