/*
 * CheckoutResult variant named Success that carries only the checkout ID.
 */
package app.basket

data class Success(val checkoutID: String): CheckoutResult()
