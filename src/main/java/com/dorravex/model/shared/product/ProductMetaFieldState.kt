package com.dorravex.model.shared.product

/**
 * Represents the state of a meta field for a product.
 */
public data class ProductMetaFieldState(
    val key: String,
    val value: String
)
