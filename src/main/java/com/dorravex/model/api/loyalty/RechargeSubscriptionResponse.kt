/*
 * Envelope holding a success flag, an optional error and the portal data; "data" has no default,
 * so decoding fails when that key is missing.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RechargeSubscriptionResponse(
    @SerialName("success")
    val success: Boolean = false,
    @SerialName("data")
    val data: RechargeCustomerPortalData,
    @SerialName("error")
    val error: String? = null,
)
