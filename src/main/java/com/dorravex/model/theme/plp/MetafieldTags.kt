/*
 * Serializable theme settings: metafield keys with optional label and separator themes.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding accept input lacking any field.
 */
@Serializable
data class MetafieldTags(
    val keys: List<String> = emptyList(),
    val theme: LabelTheme? = null,
    val separatorTheme: ListSeparatorTheme? = null
)
