/*
 * Serializable request where productId is required and variationId may be omitted, defaulting to
 * null.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class WishlistKingRequestModel(val productId: String, val variationId: String? = null)
