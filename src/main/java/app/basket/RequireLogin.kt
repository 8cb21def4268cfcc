/*
 * ProductActionResult variant holding the product ID of an action needing login.
 */
package app.basket

data class RequireLogin(val productId: String): ProductActionResult()
