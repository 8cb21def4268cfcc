/*
 * Parameterless callback whose invocation does nothing and returns Unit.
 */
package app.homepage

object NoOpAction2 : () -> Unit {

    override fun invoke() {}
}
