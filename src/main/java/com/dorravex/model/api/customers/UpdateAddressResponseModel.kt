/*
 * Outer envelope pairing a success flag with the nested address and customer payload under "data";
 * both fields default to null, so either key may be absent.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: UpdateAddressDataResponseModel? = null
)
