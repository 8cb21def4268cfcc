/*
 * Holds the width and URL of a tag's icon; each is null when absent.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.Serializable

@Serializable
data class ProductCellTagIconConfig(
    val width: Int? = null,
    val url: String? = null,
)
