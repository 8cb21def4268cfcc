/*
 * Serializable dropdown styling; the list falls back to a default ListTheme instead of null, and
 * empty is an all-defaults instance.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class DropdownTheme(
    val label: LabelTheme? = null,
    val selectedField: LabelTheme? = null,
    val list: ListTheme = ListTheme(),
) {
    companion object {
        val empty = DropdownTheme()
    }
}
