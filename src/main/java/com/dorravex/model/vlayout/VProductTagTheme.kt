/*
 * Carries styling for a product tag, decoded by kotlinx.serialization from JSON keys that match
 * each property name.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key falls back to null and leaves that styling unset, except imageHeightRatio, which
 * defaults to 1.0 when absent.
 */
@Serializable
data class VProductTagTheme(
    @SerialName("titleLabel")
    val titleLabel: LabelTheme? = null,
    @SerialName("valueLabel")
    val valueLabel: LabelTheme? = null,
    @SerialName("imageHeightRatio")
    val imageHeightRatio: Float = 1.0f,
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null
)
