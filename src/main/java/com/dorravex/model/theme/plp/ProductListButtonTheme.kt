/*
 * Serializable theme holding optional label styles for the sort and filter buttons; either key may
 * be missing and then stays null.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductListButtonTheme(
  @SerialName("sort") val sort: LabelTheme? = null,
  @SerialName("filter") val filter: LabelTheme? = null
)
