/*
 * Holds the styling settings for one layout item: label themes, images, paddings, a background
 * color, a progress style and a left-to-right width ratio. Every field is optional, so a decoded
 * document may set only part of the style.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the input keeps its default: null for most fields, 1.0f for
 * leftRightWidthRatio. An explicit JSON null still decodes as null. In polymorphic decoding,
 * "VLoyaltyPointsSummary" is the serial name that selects this class.
 */
@SerialName("VLoyaltyPointsSummary")
@Serializable
data class VLoyaltyPointsSummary(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("leftRightWidthRatio")
    val leftRightWidthRatio: Float? = 1.0f,
    @SerialName("leftViewPadding")
    val leftViewPadding: Padding? = null,
    @SerialName("pointsInfoLabel")
    val pointsInfoLabel: LabelTheme? = null,
    @SerialName("pointsTitleLabel")
    val pointsTitleLabel: LabelTheme? = null,
    @SerialName("pointsValueLabel")
    val pointsValueLabel: LabelTheme? = null,
    @SerialName("progressEndImage")
    val progressEndImage: ImageTheme? = null,
    @SerialName("progressInfoAccentLabel")
    val progressInfoAccentLabel: LabelTheme? = null,
    @SerialName("progressInfoLabel")
    val progressInfoLabel: LabelTheme? = null,
    @SerialName("progressStyle")
    val progressStyle: ProgressStyle? = null,
    @SerialName("progressValueInfoLabel")
    val progressValueInfoLabel: LabelTheme? = null,
    @SerialName("progressValueLabel")
    val progressValueLabel: LabelTheme? = null,
    @SerialName("rightViewPadding")
    val rightViewPadding: Padding? = null
) : VLayoutItemAttributes()
