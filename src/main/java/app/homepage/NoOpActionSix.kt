/*
 * A function object that does nothing when invoked.
 */
package app.homepage

object NoOpActionSix : () -> Unit {
    override fun invoke() {}
}
