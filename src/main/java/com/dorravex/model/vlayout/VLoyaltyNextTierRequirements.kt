/*
 * Holds optional styling for one layout item: three label themes, an image theme, padding, a
 * border style and background and foreground colors, read and written with kotlinx.serialization.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When this is serialized polymorphically as VLayoutItemAttributes, this name is the type
 * discriminator value. Every property defaults to null, so any key absent from the input decodes
 * as null.
 */
@SerialName("VLoyaltyNextTierRequirements")
@Serializable
data class VLoyaltyNextTierRequirements(
    @SerialName("label")
    val label: LabelTheme? = null,
    @SerialName("pointsValueLabel")
    val pointsValueLabel: LabelTheme? = null,
    @SerialName("tierValueLabel")
    val tierValueLabel: LabelTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("foregroundColor")
    val foregroundColor: ColorConfig? = null,
): VLayoutItemAttributes()
