/*
 * Decodes a checkout creation reply; a missing success key gives null, and a missing userErrors
 * key gives an empty list.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateCheckoutResponse(
    @SerialName("success")
    val success: Checkout? = null,
    @SerialName("userErrors")
    val userErrors: List<CheckoutUserError> = emptyList(),
)
