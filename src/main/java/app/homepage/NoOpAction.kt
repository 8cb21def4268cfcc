/*
 * Zero-argument callback that does nothing when it is invoked.
 */
package app.homepage

object NoOpAction : Function0<Unit> {

    override operator fun invoke() {}

}
