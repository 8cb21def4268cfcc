/*
 * Names the providers a single sign-on token can come from, each serialized as its uppercase
 * @SerialName string.
 */
package com.dorravex.model.api.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SSOTokenProvider {
    @SerialName("GOOGLE")
    Google,

    @SerialName("FACEBOOK")
    Facebook,

    @SerialName("AUTH0")
    AUTH0,

    @SerialName("CAPILLARY")
    Capillary,

    @SerialName("UNKNOWN")
    Unknown,
}
