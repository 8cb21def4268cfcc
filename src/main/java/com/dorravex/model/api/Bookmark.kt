/*
 * Serializable bookmark record; JSON missing fields decode to an empty productId and null
 * variationId.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class Bookmark(
        val productId: String = "",
        val variationId: String? = null
)
