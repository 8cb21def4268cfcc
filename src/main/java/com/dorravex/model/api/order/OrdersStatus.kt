/*
 * Lists the order states, each decoded from and encoded to the lowercase wire name given in its
 * SerialName annotation.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OrdersStatus {
    @SerialName("refunded")
    Refunded,

    @SerialName("cancelled")
    Cancelled,

    @SerialName("shipped")
    Shipped,

    @SerialName("fulfilled")
    Fulfilled,

    @SerialName("delivered")
    Delivered,

    @SerialName("processing")
    Processing,
}
