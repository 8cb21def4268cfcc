/*
 * Serializable scroller styling, combining label themes with layout and visibility options.
 */
package com.dorravex.model.theme.brands

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * Omitted fields decode to null, except spacing, which becomes 0.
 */
@Serializable
data class ScrollerTheme(
    val orientation: String? = null,
    val header: LabelTheme? = null,
    val charactersStyle: LabelTheme? = null,
    val isHidden: Boolean? = null,
    val selectedCharacterStyle: LabelTheme? = null,
    val charactersSpacing: Int = 0,
)
