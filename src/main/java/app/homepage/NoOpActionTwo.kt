/*
 * A function object that does nothing when invoked.
 */
package app.homepage

object NoOpActionTwo : () -> Unit {
    override fun invoke() {}
}
