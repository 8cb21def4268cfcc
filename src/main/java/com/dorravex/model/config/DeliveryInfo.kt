/*
 * Holds the minimum delivery time in days, parsed by kotlinx.serialization; a missing key yields
 * zero.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryInfo(
    @SerialName("minDeliveryTimeInDays")
    val minDeliveryTimeInDays: Int = 0,
)
