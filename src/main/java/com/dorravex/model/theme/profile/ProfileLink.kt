/*
 * Serializable group of links under an optional title and an optional required tag.
 */
package com.dorravex.model.theme.profile

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to their defaults: null for the strings and an empty list for links.
 */
@Serializable
data class ProfileLink(
    @SerialName("title")
    val title: String? = null,
    @SerialName("requiredTag")
    val requiredTag: String? = null,
    @SerialName("links")
    val links: List<LinkConfig> = emptyList(),
)
