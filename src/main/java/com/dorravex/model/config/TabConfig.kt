/*
 * Holds optional per-tab styling, a product cell theme and an empty-state theme, decoded from JSON
 * with kotlinx.serialization.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.plp.ProductListThemeProductCell
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON that lacks either key still decodes.
 */
@Serializable
data class TabConfig(
    @SerialName("productCell")
    val productCell: ProductListThemeProductCell? = null,
    @SerialName("emptyState")
    val emptyState: EmptyStateTheme? = null,
)
