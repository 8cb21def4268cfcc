/*
 * A shared String callback object whose invoke ignores its argument.
 */
package app.callbacks

internal object StringNoOp : (String) -> Unit {
    override fun invoke(value: String) {}
}
