/*
 * Pairs a product identifier with a variation identifier for serialization.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so either key may be absent when decoding.
 */
@Serializable
data class RestockNotificationRecord(
    @SerialName("productId")
    val productId: String = "",
    @SerialName("variationId")
    val variationId: String = "",
)
