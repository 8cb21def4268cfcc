/*
 * Holds a loyalty tier as serialized data; absent keys decode to tierIndex 0 and a null tierName.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyTierSummary(
    @SerialName("tierIndex")
    val tierIndex: Int = 0,
    @SerialName("tierName")
    val tierName: String? = null,
)
