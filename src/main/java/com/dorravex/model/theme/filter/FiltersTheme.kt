/*
 * Holds the optional style sections for a filters view, including a border, button and
 * navigation-bar themes, and separate master and detail list themes, decoded together from one
 * serialized object.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes, and each SerialName
 * fixes the serialized key even if the Kotlin property is renamed.
 */
@Serializable
data class FiltersTheme(
    @SerialName("border")
    val border: BorderStyle? = null,
    @SerialName("activeFiltersStack")
    val activeFiltersStack: ActiveFiltersStackTheme? = null,
    @SerialName("buttons")
    val buttons: FiltersButtonsTheme? = null,
    @SerialName("detailList")
    val detailList: ListTheme? = null,
    @SerialName("masterList")
    val masterList: ListTheme? = null,
    @SerialName("navigationBar")
    val navigationBar: FiltersNavigationBarTheme? = null,
)
