/*
 * Carries optional image, title-value label and padding settings for a loyalty points calculator
 * layout item.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out any of these keys still decodes.
 */
@Serializable
@SerialName("VLoyaltyPointsCalculator")
data class VLoyaltyPointsCalculator(
    val image: ImageTheme? = null,
    val titleValueLabel: TitleValueLabel? = null,
    val padding: Padding? = null
) : VLayoutItemAttributes()
