/*
 * Pairs two optional VLoyaltyPointsCalculator entries with an optional height for a two-label
 * layout item.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VDoubleLabel(@SerialName("firstLabel") val firstLabel: VLoyaltyPointsCalculator? = null,
                        @SerialName("secondLabel") val secondLabel: VLoyaltyPointsCalculator? = null,
                        @SerialName("height") val height: Int? = null) : VLayoutItemAttributes()
