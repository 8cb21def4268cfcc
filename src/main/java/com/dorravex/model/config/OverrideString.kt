/*
 * Serializable holder of a string-to-string map read from the "android" key, empty when that key
 * is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverrideString(
    @SerialName("android")
    val android: Map<String, String> = mapOf()
)
