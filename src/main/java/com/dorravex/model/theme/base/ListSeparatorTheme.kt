/*
 * Serializable separator style whose color, padding and width each fall back to their declared
 * defaults when their keys are missing.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListSeparatorTheme(
    @SerialName("color")
    val color: String = "#00FFFFFF",
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("width")
    val width: Int = 0,
)
