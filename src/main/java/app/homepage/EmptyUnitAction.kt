/*
 * Shared zero-argument callback whose invoke does nothing.
 */
package app.homepage

object EmptyUnitAction : () -> Unit {

    override fun invoke() {}

}
