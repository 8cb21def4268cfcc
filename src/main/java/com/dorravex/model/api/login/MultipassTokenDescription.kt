package com.dorravex.model.api.login

/** A sign-on provider's token and the customer details that came with it. */
data class MultipassTokenDescription(
    val token: String? = null,
    val provider: SSOTokenProvider? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val identifier: String? = null,
)
