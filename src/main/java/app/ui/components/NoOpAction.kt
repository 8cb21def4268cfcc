/*
 * A shared no-argument function that does nothing, usable as a default callback.
 */
package app.ui.components

object NoOpAction : () -> Unit {
    override fun invoke() { }
}
