/*
 * Product action carrying a web URL together with the product's name.
 */
package app.orders.productactions

data class ToWebUrl(val productName: String, val webUrl: String) : ProductAction()
