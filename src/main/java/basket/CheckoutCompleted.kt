package basket

/**
 * An event on the basket's checkout stream. The companion is the event that the web checkout
 * finished; the basket actions and the navigation events are the others.
 */
open class CheckoutCompleted {
    /** The web checkout reported completion. */
    companion object : CheckoutCompleted()
}
