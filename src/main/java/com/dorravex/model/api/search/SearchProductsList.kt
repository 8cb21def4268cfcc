/*
 * Serializable page of search results; all three fields default to null when absent from input.
 */
package com.dorravex.model.api.search

import com.dorravex.model.api.product.Product
import kotlinx.serialization.Serializable

@Serializable
data class SearchProductsList(
    val products: List<Product>? = null,
    val nextCursor: String? = null,
    val totalProducts: String? = null,
)
