/*
 * Selector style enum, matched in JSON by the lowercase strings text and image.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OptionsSelectorType {
    @SerialName("text")
    Text,
    @SerialName("image")
    Image
}
