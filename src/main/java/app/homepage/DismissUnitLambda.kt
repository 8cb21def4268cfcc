/*
 * A shared no-argument callback whose invocation does nothing and returns Unit.
 */
package app.homepage

object DismissUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
