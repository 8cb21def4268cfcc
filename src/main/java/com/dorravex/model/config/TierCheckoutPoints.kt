/*
 * Carries a checkout point count decoded from JSON; an absent "points" key yields 0.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TierCheckoutPoints(
    @SerialName("points")
    val points: Int = 0,
)
