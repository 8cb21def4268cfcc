/*
 * Attribute settings with one optional bodyText string, which is null when the key is missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttributesConfig(
    @SerialName("bodyText") val bodyText: String? = null
)
