/*
 * Empty callback that does nothing when invoked.
 */
package app.wishlist.swipe

object NoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}
