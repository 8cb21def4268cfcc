/*
 * Holds one order's ID and status text; either field missing from input decodes as an empty
 * string.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderStatus(
    @SerialName("orderId") val orderId: String = "",
    @SerialName("status") val status: String = "",
)
