/*
 * Models one basket line for serialization, and every property has a default, so a payload that
 * lacks any key still decodes.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName repeats its property's own name, so the wire keys match the Kotlin property
 * names.
 */
@Serializable
data class BasketItem(
    @SerialName("productId")
    val productId: String = "",
    @SerialName("variationId")
    val variationId: String = "",
    @SerialName("quantity")
    val quantity: Int = 0,
    @SerialName("note")
    val note: String? = null,
    @SerialName("upsell")
    val upsell: Boolean = false,
    @SerialName("sellingPlanId")
    val sellingPlanId: String? = null,
    @SerialName("bundleProduct")
    val bundleProduct: List<BundleProductCheckoutItem>? = null,
)
