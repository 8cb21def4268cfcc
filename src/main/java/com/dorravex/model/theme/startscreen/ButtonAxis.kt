/*
 * Serializable button axis, horizontal or vertical, encoded as lowercase strings rather than
 * constant names.
 */
package com.dorravex.model.theme.startscreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ButtonAxis {
    @SerialName("horizontal")
    Horizontal,

    @SerialName("vertical")
    Vertical,
}
