/*
 * Wraps a page of orders with a continuation cursor and a success flag that is false when omitted.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrdersResponse(
    @SerialName("orders") val orders: List<Order>? = emptyList(),
    @SerialName("cursor") val cursor: String?,
    @SerialName("success") val success: Boolean = false,
)
