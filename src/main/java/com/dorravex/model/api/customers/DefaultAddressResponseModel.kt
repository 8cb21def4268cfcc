/*
 * Top-level default-address reply with a success flag and a payload, each null when its JSON key
 * is absent.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: DefaultAddressDataResponseModel? = null,
)
