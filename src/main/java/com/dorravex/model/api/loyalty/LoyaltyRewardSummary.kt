/*
 * Holds a loyalty reward summary for kotlinx.serialization; each count defaults to zero when its
 * JSON key is absent during decoding.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyRewardSummary(
    @SerialName("numberOfRewardsCollected")
    val numberOfRewardsCollected: Int = 0,
    @SerialName("pointsUntilNextReward")
    val pointsUntilNextReward: Int = 0,
    @SerialName("rewardCost")
    val rewardCost: Int = 0,
)
