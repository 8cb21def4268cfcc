/*
 * String callback that accepts a value and does nothing with it.
 */
package app.ui.components

internal object DiscardStringAction : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}
