/*
 * Holds a selector's icon, icon colour, title label theme and shadow. Every field has a default,
 * so JSON lacking any key still decodes.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttributesConfigThemeSelectorTheme(
    @SerialName("iconColor") val iconColor: String? = null,
    @SerialName("title") val title: LabelTheme? = null,
    val shadow: Float = 0f,
    @SerialName("icon") val icon: String? = null,
)
