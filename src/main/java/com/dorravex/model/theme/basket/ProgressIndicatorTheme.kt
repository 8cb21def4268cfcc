/*
 * Describes optional colours and sizing for a basket progress indicator, read from serialized
 * theme data.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so keys absent from the input decode without error.
 */
@Serializable
data class ProgressIndicatorTheme(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("progressColor")
    val progressColor: ColorConfig? = null,
    @SerialName("indicatorWidth")
    val indicatorWidth: Float? = null,
    @SerialName("widthPercentage")
    val widthPercentage: Float? = null
)
