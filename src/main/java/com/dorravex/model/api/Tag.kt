/*
 * Serializable four-string tag; any absent key decodes as an empty string.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val baseTitle: String = "",
    val value: String = "",
    val tagType: String = "",
    val relation: String = ""
)
