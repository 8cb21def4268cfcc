package com.dorravex.model.api.login

import kotlinx.serialization.Serializable

/** Asks the backend for a multipass token for a sign-on provider's token and the customer's details. */
@Serializable
data class MultipassLoginRequest(
    val token: String? = null,
    val provider: SSOTokenProvider? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val identifier: String? = null,
)
