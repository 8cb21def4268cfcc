/*
 * Serializable theme data holding an optional LinkConfig plus a start index and length into parent
 * text; JSON that omits any field decodes it to null or 0.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkStyle(
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("parentSubstringLength")
    val parentSubstringLength: Int = 0,
    @SerialName("parentSubstringStartingIndex")
    val parentSubstringStartingIndex: Int = 0,
)
