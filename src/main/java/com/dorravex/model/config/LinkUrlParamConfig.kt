/*
 * Serializable on/off flag plus two URL parameter key names; it defaults to disabled, with keys
 * linkType and linkPayload.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkUrlParamConfig(
    @SerialName("enabled")
    val enabled: Boolean = false,
    @SerialName("linkTypeKey")
    val linkTypeKey: String? = "linkType",
    @SerialName("linkPayloadKey")
    val linkPayloadKey: String? = "linkPayload",
)
