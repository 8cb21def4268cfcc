/*
 * Top-level address-deletion reply pairing a success flag with the DeleteAddressDataResponseModel
 * payload; missing keys decode to null.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: DeleteAddressDataResponseModel? = null,
)
