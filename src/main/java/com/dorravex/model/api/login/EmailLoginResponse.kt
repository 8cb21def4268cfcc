/*
 * Wraps a login reply as a success flag plus login data, which is null when omitted.
 */
package com.dorravex.model.api.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailLoginResponse(
    @SerialName("success")
    val success: Boolean,
    @SerialName("data")
    val data: EmailLoginData? = null,
)
