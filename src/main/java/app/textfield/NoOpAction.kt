/*
 * Provides a no-argument callback whose invocation has no effect.
 */
package app.textfield

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
