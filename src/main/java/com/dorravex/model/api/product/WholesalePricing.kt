/*
 * Serializable pricing record; every field is optional and defaults to null when missing from
 * input.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class WholesalePricing(
    val compareAtPrice: Price? = null,
    val price: Price? = null,
    val variationId: String? = null,
)
