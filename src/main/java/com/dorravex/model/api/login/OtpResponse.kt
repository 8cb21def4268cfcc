package com.dorravex.model.api.login

import com.dorravex.model.config.Customer
import kotlinx.serialization.Serializable

/** A verified one-time code: the customer and their access token. */
@Serializable
data class OtpResponse(
    val success: Boolean = false,
    val accessToken: String? = null,
    val customer: Customer? = null,
)
