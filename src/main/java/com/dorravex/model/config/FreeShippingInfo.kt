/*
 * Decodes a required "prices" object of string keys to float values; decoding fails without it.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FreeShippingInfo(
    @SerialName("prices")
    val prices: Map<String, Float>
)
