/*
 * Serializable product-cell theme made of a style name, options and overrides, each null when
 * absent.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.Serializable

@Serializable
data class ProductListThemeProductCell(
    val style: String? = null,
    val options: ProductListThemeProductCellConfig? = null,
    val overrides: ProductCellTheme? = null
)
