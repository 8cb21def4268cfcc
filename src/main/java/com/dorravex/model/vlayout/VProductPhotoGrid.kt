/*
 * Serializable layout attributes for a product photo grid, whose recommendation type is optional
 * and null when omitted.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.RecommendationTypes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VProductPhotoGrid(
    @SerialName("recommendationType")
    val recommendationType: RecommendationTypes? = null,
) : VLayoutItemAttributes()
