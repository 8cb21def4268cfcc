/*
 * Product action that points at a product by its id alone.
 */
package app.orders.productactions

data class ToProduct(val productId: String) : ProductAction()
