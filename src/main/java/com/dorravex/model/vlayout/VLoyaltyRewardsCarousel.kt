/*
 * Carries optional image sizing and reward cell styling for a loyalty rewards carousel layout
 * item.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.loyalty.LoyaltyRewardCell
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name below is the name this subtype is written and read under as a
 * VLayoutItemAttributes.
 */
@Serializable
@SerialName("VLoyaltyRewardsCarousel")
data class VLoyaltyRewardsCarousel(
    val imageSize: ImageTheme? = null,
    val loyaltyRewardCell: LoyaltyRewardCell? = null
) : VLayoutItemAttributes()
