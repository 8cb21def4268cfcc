/*
 * Pairs a product's state with how many of it were purchased.
 */
package app.orders.productactions

import com.dorravex.model.shared.product.ProductState

data class DorneNiaItem(val product: ProductState, val purchasedQuantity: Int)
