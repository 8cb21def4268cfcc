/*
 * Wraps bundle metadata in a serializable envelope, and a missing key decodes as null.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductBundleResponse(
    @SerialName("bundleProductsMetadata")
    val bundleProductsMetadata: ProductBundleMetaDataResponse? = null
)
