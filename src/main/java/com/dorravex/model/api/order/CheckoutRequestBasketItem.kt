/*
 * Holds one basket line of a checkout request for kotlinx.serialization; the bundleProduct
 * property is written under the key bundleProducts.
 */
package com.dorravex.model.api.order

import com.dorravex.model.api.BundleProductCheckoutItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * sellingPlanId must be passed even when null, while note and bundleProduct default to null and
 * may be omitted.
 */
@Serializable
data class CheckoutRequestBasketItem(
    @SerialName("quantity") val quantity: Int,
    @SerialName("variationId") val variationId: String,
    @SerialName("price") val price: Double,
    @SerialName("title") val title: String,
    @SerialName("productId") val productId: String,
    @SerialName("sellingPlanId") val sellingPlanId: String?,
    @SerialName("note") val note: String? = null,
    @SerialName("bundleProducts") val bundleProduct: List<BundleProductCheckoutItem>? = null,
)
