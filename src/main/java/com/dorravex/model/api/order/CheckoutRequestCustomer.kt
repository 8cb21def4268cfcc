/*
 * Holds a checkout request's customer data, with nested shipping and billing addresses, as a
 * serializable value.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that lacks any key, and a fresh instance
 * holds empty strings and lists.
 */
@Serializable
data class CheckoutRequestCustomer(
    val id: String = "",
    val shippingAddress: CheckoutRequestAddress = CheckoutRequestAddress(),
    val billingAddress: CheckoutRequestAddress = CheckoutRequestAddress(),
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    @SerialName("phoneNumber")
    val phoneNumber: String = "",
    val tags: List<String> = emptyList(),
)
