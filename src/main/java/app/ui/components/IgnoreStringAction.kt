/*
 * String callback that accepts a value and does nothing with it.
 */
package app.ui.components

internal object IgnoreStringAction : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}
