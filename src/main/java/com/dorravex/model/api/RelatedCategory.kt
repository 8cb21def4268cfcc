/*
 * Decodes a related category, where a missing id or name becomes an empty string and a missing
 * image URL becomes null.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedCategory(
    @SerialName("id")
    val id: String = "",
    @SerialName("name")
    val name: String = "",
    @SerialName("imageUrl")
    val imageUrl: String? = null
)
