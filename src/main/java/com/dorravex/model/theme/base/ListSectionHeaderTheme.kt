/*
 * Serializable theme holding one optional label style, which stays null when the "label" key is
 * absent.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListSectionHeaderTheme(
    @SerialName("label")
    val label: LabelTheme? = null,
)
