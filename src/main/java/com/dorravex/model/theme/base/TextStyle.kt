package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, but an explicit JSON null still yields null, so textColor,
 * opacity and textKerning can be null despite their defaults.
 */
@Serializable
data class TextStyle(
    @SerialName("fontStyle")
    val fontStyle: String = "regular",
    @SerialName("fontSize")
    val fontSize: Int = 16,
    @SerialName("textColor")
    val textColor: String? = "#000000", // Default black text
    @SerialName("capitalise")
    val capitalise: Boolean = false,
    @SerialName("textDecoration")
    val textDecoration: String? = null,
    @SerialName("opacity")
    val opacity: Float? = 1.0f, // Optional, default 1.0 (fully opaque)
    @SerialName("textKerning")
    val textKerning: Float? = 0.0f, // Optional, letter spacing
    @SerialName("placeholderColor")
    val placeholderColor: String? = null, // Optional, for placeholder text
    @SerialName("textCase")
    val textCase: TextCase? = null // Optional, for specific text case handling
)
