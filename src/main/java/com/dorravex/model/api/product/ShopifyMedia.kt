/*
 * Describes one media item; missing JSON fields decode as an empty src or null, and Java
 * serialization is also supported.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class ShopifyMedia(
    val src: String = "",
    val width: Int? = null,
    val height: Int? = null,
    val type: MediaType? = null,
    val altText: String? = null
) : java.io.Serializable
