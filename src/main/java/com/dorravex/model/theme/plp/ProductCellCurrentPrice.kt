/*
 * Separate label themes for discounted and non-discounted current prices in a product cell.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null.
 */
@Serializable
data class ProductCellCurrentPrice(
    @SerialName("discounted")
    val discounted: LabelTheme? = null,
    @SerialName("notDiscounted")
    val notDiscounted: LabelTheme? = null
)
