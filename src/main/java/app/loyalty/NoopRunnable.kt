/*
 * A singleton () -> Unit that does no work when invoked.
 */
package app.loyalty

internal object NoopRunnable : () -> Unit {
    override fun invoke() = Unit
}
