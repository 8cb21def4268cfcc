/*
 * Empty dismiss action that does nothing when invoked.
 */
package app.wishlist.swipe

object NoOpDismissAction : Function0<Unit> {
    override fun invoke() {
    }
}
