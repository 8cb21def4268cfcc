/*
 * Serializable request body holding one optional address under the JSON key "address", null when
 * absent.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAddressRequestModel(
    @SerialName("address")
    val address: AddressModel? = null
)
