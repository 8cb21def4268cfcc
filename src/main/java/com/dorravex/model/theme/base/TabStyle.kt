/*
 * Describes a tab's serialized indicator color and height, both nullable, plus a label theme that
 * falls back to LabelTheme() when the key is absent.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TabStyle(
    @SerialName("indicatorColor")
    val indicatorColor: String? = null,
    @SerialName("indicatorHeight")
    val indicatorHeight: Int? = null,
    @SerialName("label")
    val label: LabelTheme = LabelTheme()
)
