/*
 * A zero-argument function object that does nothing, usable wherever a () -> Unit is expected.
 */
package app.loyalty

internal object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
