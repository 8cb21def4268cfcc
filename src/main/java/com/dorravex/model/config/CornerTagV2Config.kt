/*
 * Serializable pair of an optional tag and an image URL.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoded JSON leave out either key.
 */
@Serializable
data class CornerTagV2Config(
    @SerialName("tag")
    val tag: String? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null
)
