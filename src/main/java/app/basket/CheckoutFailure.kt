/*
 * CheckoutResult variant with the checkout ID and an optional error message.
 */
package app.basket

data class Failure(val checkoutID: String, val errorMessage: String?): CheckoutResult()
