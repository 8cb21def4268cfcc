/*
 * Holds image display settings decoded by kotlinx.serialization from JSON keys such as contentMode
 * and border, and any key that is absent falls back to its constructor default.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ImageTheme(
    @SerialName("contentMode") val scale: Scale? = Scale.FIT,
    @SerialName("height") val height: Int? = null,
    @SerialName("padding") val padding: Padding? = null,
    @SerialName("url") val url: String? = null,
    @SerialName("multiplier") val multiplier: Float? = null,
    @SerialName("width") val width: Int? = null,
    @SerialName("border") val borderStyle: BorderStyle = BorderStyle.empty,
) {

    companion object {
        /**
         * Unlike a default-constructed theme, padding here is Padding.empty rather than null.
         */
        val empty: ImageTheme = ImageTheme(
            scale = Scale.FIT,
            padding = Padding.empty,
        )
    }

    @Serializable
    enum class Scale {
        /**
         * Serialized as aspectFit, not as the constant's name.
         */
        @SerialName("aspectFit")
        FIT,

        @SerialName("aspectFill")
        FILL,
    }
}
