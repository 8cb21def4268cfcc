/*
 * Holds a color string read from the JSON "hex" key, empty when the key is absent.
 */
package com.dorravex.model.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ColorConfig(
    @SerialName("hex")
    val color: String = "",
)
