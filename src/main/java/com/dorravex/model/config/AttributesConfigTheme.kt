/*
 * Serializable attribute theme holding a background colour string, a Padding and a nested selector
 * theme.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each key may be omitted and then decodes as null.
 */
@Serializable
data class AttributesConfigTheme(
    @SerialName("backgroundColor") val backgroundColor: String? = null,
    @SerialName("padding") val padding: Padding? = null,
    @SerialName("selector") val selector: AttributesConfigThemeSelectorTheme? = null
)
