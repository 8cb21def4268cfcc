/*
 * Holds an optional product and variation config; both default to null, so kotlinx decoding
 * accepts either field being absent.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import kotlinx.serialization.Serializable

@Serializable
data class VennBookmark(
    val product: Product? = null,
    val variation: ProductVariationConfig? = null,
)
