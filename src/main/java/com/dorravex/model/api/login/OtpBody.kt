package com.dorravex.model.api.login

import kotlinx.serialization.Serializable

/** Asks for a one-time login code for an e-mail, or verifies the code the customer entered. */
@Serializable
data class OtpBody(
    val email: String? = null,
    val code: String? = null,
)
