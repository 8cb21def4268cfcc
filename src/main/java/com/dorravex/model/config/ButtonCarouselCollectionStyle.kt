/*
 * Serialization reads and writes the @SerialName strings rather than the constant names, and these
 * strings mix snake_case and camelCase.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ButtonCarouselCollectionStyle {
    @SerialName("text")
    TEXT,

    @SerialName("image")
    IMAGE,

    @SerialName("brand_image")
    BRAND_IMAGE,

    @SerialName("imageAndText")
    IMAGE_AND_TEXT,
}
