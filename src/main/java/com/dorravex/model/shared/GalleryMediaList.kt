/*
 * Holds optional image configs and Shopify media, both null by default, and also implements
 * java.io.Serializable.
 */
package com.dorravex.model.shared

import com.dorravex.model.api.product.ShopifyMedia
import kotlinx.serialization.Serializable

@Serializable
data class GalleryMediaList(
    val imageConfigs: List<ImageConfig>? = null,
    val shopifyMedia: List<ShopifyMedia>? = null
) : java.io.Serializable
