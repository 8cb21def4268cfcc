/*
 * A singleton () -> Unit whose invoke returns Unit with no side effects.
 */
package app.loyalty

internal object NoopCallback : () -> Unit {
    override fun invoke() = Unit
}
