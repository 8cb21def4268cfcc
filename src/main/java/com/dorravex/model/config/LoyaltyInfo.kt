/*
 * Holds loyalty settings decoded with kotlinx.serialization: an app download reward, a starting
 * tier index and three string-keyed maps of per-tier point requirements, checkout points and
 * multipliers.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON fields take these defaults (null reward, index 0, empty maps), but every field is
 * nullable, so an explicit JSON null still decodes to null.
 */
@Serializable
data class LoyaltyInfo(
    @SerialName("appDownloadReward")
    val appDownloadReward: Int? = null,
    @SerialName("startingTierIndex")
    val startingTierIndex: Int? = 0,
    @SerialName("tierPointRequirements")
    val tierPointRequirements: Map<String, TierPointsRequirements>? = emptyMap(),
    @SerialName("tierCheckoutPoints")
    val tierCheckoutPoints: Map<String, TierCheckoutPoints>? = emptyMap(),
    @SerialName("tierPointMultipliers")
    val tierPointMultipliers: Map<String, TierPointMultipliers>? = emptyMap(),
)
