/*
 * Immutable snapshot of one order for display. It holds status, identifiers, a product count and a
 * preformatted total string, with nullable Price values alongside, plus the delivery address,
 * products and raw line items.
 */
package app.orders

import com.dorravex.model.shared.product.ProductState as Product
import com.dorravex.model.api.order.LineItemInfo
import com.dorravex.model.api.order.OrdersStatus
import com.dorravex.model.api.product.Price

data class OrderState(
    val status: OrdersStatus,
    val orderId: String,
    val productsCount: Int,
    val totalAmount: String,
    val products: List<Product>,
    val address: AddressState,
    val createAt: String,
    val totalPrice: Price?,
    val subtotalPrice: Price?,
    val discountCost: Price?,
    val shippingCost: Price?,
    val returnLink: String?,
    val lineItems: List<LineItemInfo>?,
    val id: String,
    val tax: Price?,
    val financialStatus: String?
)
