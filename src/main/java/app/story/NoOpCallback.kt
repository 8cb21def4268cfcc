/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package app.story

object NoOpCallback : () -> Unit {
    override fun invoke() {

    }
}
