/*
 * Holds product-list layout theme values for kotlinx.serialization decoding.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key still decodes, and a missing columnCount falls
 * back to one column.
 */
@Serializable
data class ProductListThemeList(
    val cellSpacing: Int? = null,
    val cell: ProductCellTheme? = null,
    val productCell: ProductListThemeProductCell? = null,
    val cellOverride: String? = null,
    val columnCount: Int = 1,
    val margin: Padding? = null
)
