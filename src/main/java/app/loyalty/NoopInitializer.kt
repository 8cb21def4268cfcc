/*
 * A shared do-nothing () -> Unit instance; every call returns Unit at once.
 */
package app.loyalty

internal object NoopInitializer : () -> Unit {
    override fun invoke() = Unit
}
