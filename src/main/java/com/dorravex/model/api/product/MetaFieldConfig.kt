/*
 * Holds one serializable key/value string pair, with each missing field decoding as an empty
 * string.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaFieldConfig(
    @SerialName("key") val key: String = "",
    @SerialName("value") val value: String = ""
)
