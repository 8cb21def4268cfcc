/*
 * Describes an image by id and URL with optional alt text and size, serializable through both
 * kotlinx.serialization and java.io.Serializable.
 */
package com.dorravex.model.shared

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

/**
 * Every property has a default, so JSON missing a key still decodes.
 */
@KSerializable
data class ImageConfig(
    @SerialName("imageId")
    val imageId: String = "",
    @SerialName("url")
    val url: String = "",
    @SerialName("altText")
    val altText: String? = null,
    @SerialName("width")
    val width: Int? = null,
    @SerialName("height")
    val height: Int? = null,
) : Serializable
