/*
 * Serializable styling for the filters navigation bar, with the background colour held as a plain
 * string.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class FiltersNavigationBarTheme(
    val title: LabelTheme? = null,
    val cancelButton: LabelTheme? = null,
    val backgroundColor: String? = null
)
