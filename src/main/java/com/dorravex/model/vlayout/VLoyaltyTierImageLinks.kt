/*
 * Holds a string-keyed map of LoyaltyTier values as layout item attributes.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("VLoyaltyTierImageLinks")
data class VLoyaltyTierImageLinks(
    @SerialName("tiers")
    val tier: Map<String, LoyaltyTier> = mapOf()
) : VLayoutItemAttributes()
