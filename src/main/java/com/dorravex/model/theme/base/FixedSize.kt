/*
 * Holds an optional height and width as floats; keys missing from serialized input decode to null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FixedSize(
    @SerialName("height") val height: Float? = null,
    @SerialName("width") val width: Float? = null
)
