/*
 * A function object that does nothing when invoked.
 */
package app.homepage

object NoOpActionFive : () -> Unit {
    override fun invoke() {}
}
