/*
 * Provides a string callback that ignores its argument and does nothing.
 */
package app.basket6

object StringNoOp : (String) -> Unit {
    override fun invoke(value: String) {}
}
