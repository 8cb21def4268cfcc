/*
 * Holds the look of a delivery-date layout item as serializable data: an optional background
 * color, image and three label themes. Any key missing from the input decodes to null.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name keeps the type tag fixed when this class is serialized as a
 * VLayoutItemAttributes, even if the class is renamed.
 */
@Serializable
@SerialName("VDeliveryDateInfo")
data class VDeliveryDateInfo(@SerialName("backgroundColor") val backgroundColor: ColorConfig? = null,
                             @SerialName("image") val image: ImageTheme? = null,
                             @SerialName("infoLabel") val infoLabel: LabelTheme? = null,
                             @SerialName("titleLabel") val titleLabel: LabelTheme? = null,
                             @SerialName("titleValueLabel") val titleValueLabel: LabelTheme? = null) : VLayoutItemAttributes()
