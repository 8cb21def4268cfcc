/*
 * Serializable label styles for selector buttons in their selected and default states; the fixed
 * serial names set the encoded keys, and either style may be absent and decode as null.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SelectorButtonsTheme(
    @SerialName("selected")
    val selected: LabelTheme? = null,
    @SerialName("default")
    val default: LabelTheme? = null,
)
