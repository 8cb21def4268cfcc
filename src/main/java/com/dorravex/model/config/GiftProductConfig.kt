/*
 * Holds gift product settings (availability, spending limit, product and variation ids), decoded
 * by kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields default to null, so JSON missing any key still decodes.
 */
@Serializable
data class GiftProductConfig(
    @SerialName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerialName("spendingLimit")
    val spendingLimit: Double? = null,
    @SerialName("productId")
    val productId: String? = null,
    @SerialName("variationId")
    val variationId: String? = null,
)
