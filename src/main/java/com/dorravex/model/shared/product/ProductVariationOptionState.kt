/*
 * Holds one name/value option of a variation; the mapper fills both with non-blank strings.
 */
package com.dorravex.model.shared.product

data class ProductVariationOptionState(
    val name: String,
    val value: String,
)
