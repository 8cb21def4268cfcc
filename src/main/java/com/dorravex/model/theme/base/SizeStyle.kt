/*
 * Holds an optional serialized width and height; either key may be absent and then decodes to
 * null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SizeStyle(
    @SerialName("width")
    val width: Double? = null,
    @SerialName("height")
    val height: Double? = null
)
