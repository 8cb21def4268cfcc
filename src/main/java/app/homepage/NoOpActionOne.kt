/*
 * A function object that does nothing when invoked.
 */
package app.homepage

object NoOpActionOne : () -> Unit {
    override fun invoke() {}
}
