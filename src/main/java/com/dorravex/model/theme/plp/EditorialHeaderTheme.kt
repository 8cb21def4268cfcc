/*
 * Holds optional label themes for an editorial header's name, subtitle, count and body, decoded by
 * kotlinx.serialization from same-named keys.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input lacking any key still decodes.
 */
@Serializable
data class EditorialHeaderTheme(
    @SerialName("name")
    val name: LabelTheme? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("count")
    val count: LabelTheme? = null,
    @SerialName("body")
    val body: LabelTheme? = null
)
