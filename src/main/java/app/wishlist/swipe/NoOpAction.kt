/*
 * Empty action that does nothing when invoked.
 */
package app.wishlist.swipe

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
