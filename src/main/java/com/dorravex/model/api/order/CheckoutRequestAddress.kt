package com.dorravex.model.api.order

import kotlinx.serialization.Serializable

/** A shipping or billing address sent with a checkout request. */
@Serializable
data class CheckoutRequestAddress(
    val firstName: String? = null,
    val lastName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val province: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val phone: String? = null,
)
