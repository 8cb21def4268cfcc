package app.basket

/**
 * Outcome of a web checkout: Success, Polling or Failure, each with the checkout id.
 */
sealed class CheckoutResult
