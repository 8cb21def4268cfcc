/*
 * Create-address reply made of a success flag and a data payload, each null when its JSON key is
 * missing.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: CreateAddressDataResponseModel? = null
)
