/*
 * Carries the basket, customer, shipping rate, tokens, total and discount code for a checkout
 * order as a serializable request body.
 */
package com.dorravex.model.api.order

import com.dorravex.model.api.ShippingRate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The shipping rate uses the hyphenated key "shipping-rate" while the other keys are camelCase;
 * every field has a default, so an empty JSON object still decodes.
 */
@Serializable
data class CheckoutOrderRequest(
    @SerialName("basket") val basket: List<CheckoutRequestBasketItem> = emptyList(),
    @SerialName("customer") val customer: CheckoutRequestCustomer? = null,
    @SerialName("shipping-rate") val shippingRate: ShippingRate? = null,
    @SerialName("token") val token: String? = null,
    @SerialName("total") val total: Double? = null,
    @SerialName("fcmToken") val fcmToken: String? = null,
    @SerialName("discountCode") val discountCode: String? = null
)
