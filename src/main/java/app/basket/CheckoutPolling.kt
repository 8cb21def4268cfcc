/*
 * CheckoutResult variant named Polling that carries only the checkout ID.
 */
package app.basket

data class Polling(val checkoutID: String): CheckoutResult()
