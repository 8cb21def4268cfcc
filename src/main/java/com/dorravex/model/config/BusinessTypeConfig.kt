/*
 * Pairs a business type with a key; either field missing from serialized input falls back to its
 * default.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessTypeConfig(
    @SerialName("businessType") val businessType: String = "",
    @SerialName("key") val key: String = ""
)
