/*
 * Result of returning an order: a required success flag plus error text that defaults to empty
 * when absent.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnOrderResponse(
    @SerialName("success") val success: Boolean,
    @SerialName("error") val error: String? = "",
)
