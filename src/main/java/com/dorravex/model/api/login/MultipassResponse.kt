package com.dorravex.model.api.login

import kotlinx.serialization.Serializable

/** The store's multipass token for a customer signed in through a single sign-on provider. */
@Serializable
data class MultipassResponse(
    val multipassToken: String? = null,
    val email: String? = null,
)
