/*
 * Describes one bundle item as it is serialized; every field is nullable and defaults to null, so
 * missing keys still decode.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductBundleItemResponse(
    @SerialName("id")
    val id: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("image")
    val image: String? = null,
    @SerialName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerialName("sku")
    val sku: String? = null,
)
