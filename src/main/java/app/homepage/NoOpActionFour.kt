/*
 * A function object that does nothing when invoked.
 */
package app.homepage

object NoOpActionFour : () -> Unit {
    override fun invoke() {}
}
