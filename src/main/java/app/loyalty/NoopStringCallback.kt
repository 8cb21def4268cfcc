/*
 * A singleton (String) -> Unit that ignores the string it receives.
 */
package app.loyalty

internal object NoopStringCallback : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
