/*
 * Serializable grid theme for product lists. A key missing from the input takes its declared
 * default, so columnCount becomes 2 and elevation 0, while the other fields stay null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cell and productCell fields are both kept, and nothing in this class chooses between them.
 */
@Serializable
data class ProductListThemeGrid(
  @SerialName("cellSpacing") val cellSpacing: Int? = null,
  @SerialName("columnCount") val columnCount: Int? = 2,
  @SerialName("cell") val cell: ProductCellTheme? = null,
  @SerialName("productCell") val productCell: ProductListThemeProductCell? = null,
  @SerialName("cellOverride") val cellOverride: String? = null,
  @SerialName("elevation") val elevation: Int? = 0,
  @SerialName("margin") val margin: Padding? = null
)
