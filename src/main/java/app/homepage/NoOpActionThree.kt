/*
 * A function object that does nothing when invoked.
 */
package app.homepage

object NoOpActionThree : () -> Unit {
    override fun invoke() {}
}
