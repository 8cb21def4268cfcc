/*
 * Holds two point multipliers, one for discounted and one for non-discounted cases, decoded from
 * JSON.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to 0F, so an unset multiplier is zero.
 */
@Serializable
data class TierPointMultipliers(
    @SerialName("discountedMultiplier")
    val discountedMultiplier: Float = 0F,
    @SerialName("nonDiscountedMultiplier")
    val nonDiscountedMultiplier: Float = 0F,
)
