package basketdata

/** The web checkout [checkoutId] completed, so the basket leaves the checkout page. */
data class CheckoutRedirect(val checkoutId: String)

/** No completed checkout to leave. */
object NoCheckoutRedirect
