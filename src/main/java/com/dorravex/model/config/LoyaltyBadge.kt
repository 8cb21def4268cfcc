/*
 * Serializable settings for a loyalty badge: tag lists, discount percentage, label theme and
 * alignment.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * All properties have defaults, so decoding tolerates any of them being absent.
 */
@Serializable
data class LoyaltyBadge(
    val productTags: List<String> = emptyList(),
    val customerTags: List<String> = emptyList(),
    val discountPercentage: Double? = null,
    val content: LabelTheme? = null,
    val alignment: String? = null
)
