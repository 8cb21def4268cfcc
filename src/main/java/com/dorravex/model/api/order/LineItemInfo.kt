/*
 * Models one order line item for kotlinx.serialization, tying a product and variation to shipment
 * tracking and a quantity.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null, or zero for quantity; shipmentStatus alone stays mutable after
 * decoding.
 */
@Serializable
data class LineItemInfo(
    @SerialName("productId")
    val productId: String? = null,
    @SerialName("variationId")
    val variationId: String? = null,
    @SerialName("trackingLink")
    val trackingLink: String? = null,
    @SerialName("trackingNumber")
    val trackingNumber: String? = null,
    @SerialName("quantity")
    val quantity: Int = 0,
    @SerialName("shipmentStatus")
    var shipmentStatus: OrdersStatus? = null
)
