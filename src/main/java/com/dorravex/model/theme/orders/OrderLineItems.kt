/*
 * Groups one optional `OrderLineItemsDetail` per order status (cancelled, delivered, processing,
 * refunded, shipped), decoded with kotlinx.serialization from keys matching the property names.
 */
package com.dorravex.model.theme.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding `{}` yields an instance with no entry for any status.
 */
@Serializable
data class OrderLineItems(
    @SerialName("cancelled")
    val cancelled: OrderLineItemsDetail? = null,
    @SerialName("delivered")
    val delivered: OrderLineItemsDetail? = null,
    @SerialName("processing")
    val processing: OrderLineItemsDetail? = null,
    @SerialName("refunded")
    val refunded: OrderLineItemsDetail? = null,
    @SerialName("shipped")
    val shipped: OrderLineItemsDetail? = null
)
