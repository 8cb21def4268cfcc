/*
 * Serializable styling for a progress display: optional colors, an indicator width and a width
 * fraction.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the input take these defaults: null colors, indicator width 1 and
 * widthPercentage 1f.
 */
@Serializable
data class ProgressStyle(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("indicatorWidth")
    val indicatorWidth: Int? = 1,
    @SerialName("progressColor")
    val progressColor: ColorConfig? = null,
    @SerialName("widthPercentage")
    val widthPercentage: Float = 1f,
)
