/*
 * Holds portal fields decoded from snake_case JSON keys, mapped through @SerialName.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has an empty-string default, so a missing key decodes to "" instead of failing.
 */
@Serializable
data class RechargeCustomerPortalData(
    @SerialName("base_url")
    val baseUrl: String = "",
    @SerialName("customer_hash")
    val customerHash: String = "",
    @SerialName("expires_at")
    val expiresAt: String = "",
    @SerialName("portal_url")
    val portalUrl: String = "",
    @SerialName("temp_token")
    val tempToken: String = "",
)
