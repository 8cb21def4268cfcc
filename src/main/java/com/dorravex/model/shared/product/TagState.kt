/*
 * Holds the type, text and optional label and icon theming for one product tag.
 */
package com.dorravex.model.shared.product

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTagIconConfig

data class TagState(
    val type: String,
    val label: String,
    val theme: LabelTheme?,
    val iconTheme: ProductCellTagIconConfig?,
)
