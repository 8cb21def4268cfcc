/*
 * Holds serializable display settings for a loyalty-points layout item: an optional logo, points
 * font, multiplier and colors, plus border radius and width.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input that omits a field still decodes: optional fields become
 * null, and the two border values become zero.
 */
@Serializable
data class VLoyaltyCalculation(
  val logoImage: String? = null,
  val pointsFontSize: Int? = null,
  val pointsFontType: String? = null,
  val pointsMultiplier: Float? = null,
  val pointsBorderRadius: Int = 0,
  val pointsBorderWidth: Int = 0,
  val pointsFontColor: ColorConfig? = null,
  val pointsBorderColor: ColorConfig? = null,
  val backgroundColor: ColorConfig? = null,
) : VLayoutItemAttributes()
