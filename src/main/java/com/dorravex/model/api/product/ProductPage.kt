/*
 * A serializable list of products with two optional strings; missing keys decode to an empty list
 * or null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductPage(
    val products: List<Product> = emptyList(),
    val nextCursor: String? = null,
    val totalProducts: String? = null,
)
