package checkout

/**
 * The basket's checkout service: BasketSessionManager refreshes the customer session and turns the
 * basket into a web checkout.
 */
typealias CheckoutService = app.basket3.BasketSessionManager
