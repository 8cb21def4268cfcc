/*
 * Serializable name and tag pair; decoding fails unless both keys are present.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlogCategoryMenuItem(
    @SerialName("name")
    val name: String,
    @SerialName("tag")
    val tag: String
)
