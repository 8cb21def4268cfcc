/*
 * Holds the serializable styling for a loyalty card with a barcode: an optional background image,
 * border and ID and points label themes, plus a barcode height ratio that defaults to 1.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input decodes to null, or to 1f for the
 * ratio; the class-level SerialName is the type name used when this is serialized polymorphically
 * as a VLayoutItemAttributes.
 */
@Serializable
@SerialName("VLoyaltyBarcodeCard")
data class VLoyaltyBarcodeCard(
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null,
    @SerialName("barcodeHeightRatio")
    val barcodeHeightRatio: Float = 1f,
    @SerialName("border")
    val border: BorderStyle? = null,

    @SerialName("idTitleLabel")
    val idTitleLabel: LabelTheme? = null,
    @SerialName("idValueLabel")
    val idValueLabel: LabelTheme? = null,
    @SerialName("pointsTitleLabel")
    val pointsTitleLabel: LabelTheme? = null,
    @SerialName("pointsValueLabel")
    val pointsValueLabel: LabelTheme? = null
) : VLayoutItemAttributes()
