/*
 * Carries decoded bundle metadata whose items, limit and note key prefix are all optional.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only count has no default, so decoding fails when its key is absent.
 */
@Serializable
data class ProductBundleMetaDataResponse(
    @SerialName("bundleProducts")
    val bundleProducts: List<ProductBundleItemResponse>? = null,
    @SerialName("bundleLimit")
    val bundleLimit: BundleLimitResponse? = null,
    @SerialName("lineItemNoteKeyPrefix")
    val lineItemNoteKeyPrefix: String? = null,
    @SerialName("count")
    val count: Int
)
