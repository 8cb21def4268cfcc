/*
 * Serializable styling for the filter apply and reset buttons; every field defaults to null, so
 * decoded input may omit any key.
 */
package com.dorravex.model.theme.filter

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class FiltersButtonsTheme(
    val apply: LabelTheme? = null,
    val reset: LabelTheme? = null,
    val resetButtonWidthRatio: Float? = null,
    val spacing: Float? = null
)
