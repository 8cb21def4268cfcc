/*
 * Serializable product carousel model with a LabelTheme title; when decoding, a missing
 * backgroundColor becomes null and missing products becomes an empty list.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VProductCarousel(
    @SerialName("titleLabel")
    val titleLabel: LabelTheme,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("products")
    val products: List<Product> = emptyList()
)
