package com.dorravex.model.api.loyalty

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

/**
 * Represents a loyalty program reward.
 * @property pointsRequired The points required to redeem the loyalty reward.
 * @property title The title to display for the reward.
 */
@Serializable
data class LoyaltyReward(
    val id: String? = null,
    val image: String? = null,
    val title: String? = null,
    val pointsRequired: Int? = 0,
    val link: LinkConfig? = null
)
