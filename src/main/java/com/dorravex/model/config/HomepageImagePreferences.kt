/*
 * Decodes homepage image alt text and its index; keys missing from the input fall back to empty
 * text and zero.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageImagePreferences(
    @SerialName("altText")
    val altText: String = "",
    @SerialName("index")
    val index: Int = 0,
)
