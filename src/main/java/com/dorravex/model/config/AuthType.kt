/*
 * Lists the authentication modes, serialized as the strings "standard" and "emailOTP".
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AuthType {
    @SerialName("standard")
    standard,
    @SerialName("emailOTP")
    emailOTP
}
