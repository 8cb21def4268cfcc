/*
 * Holds optional image alt text strings, each decoded under its own field name and null when
 * missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ImageAltTextPreferences(
    val pdp: String? = null,
    val plp: String? = null,
    val cart: String? = null,
    val orders: String? = null,
    val wishlist: String? = null,
)
