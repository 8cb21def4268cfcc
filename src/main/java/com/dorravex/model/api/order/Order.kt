/*
 * A serializable order record where every field has a default, so keys absent from the input
 * decode to empty strings, empty lists or nulls, plus a helper that reduces the status to a
 * two-value label.
 */
package com.dorravex.model.api.order

import com.dorravex.model.api.product.Price
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.account.Address
import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val createdAt: String = "",
    val status: OrdersStatus = OrdersStatus.Processing,
    val webUrl: String = "",
    val total: String = "",
    val products: List<Product> = listOf(),
    val purchasedProducts: List<Product> = listOf(),
    val shippingAddress: Address = Address(),
    val orderNumber: String = "",
    val orderLineItems: List<LineItemInfo>? = listOf(),
    val totalPrice: Price? = null,
    val subtotalPrice: Price? = null,
    val discountCost: Price? = null,
    val shippingCost: Price? = null,
    val returnLink: String? = null,
    val id: String = "",
    val tax: Price? = null,
    val financialStatus: String? = null
) {
    /**
     * Shipped, Refunded, Cancelled, Fulfilled and Delivered all yield "Completed"; any other
     * status, including the default Processing, yields "Processing".
     */
    fun toOrderStatus(): String {
        return when (status) {
            OrdersStatus.Shipped,
            OrdersStatus.Refunded,
            OrdersStatus.Cancelled,
            OrdersStatus.Fulfilled,
            OrdersStatus.Delivered -> "Completed"
            else -> "Processing"
        }
    }
}
