/*
 * Wraps a single AddressModel under the "address" key for serialization; it defaults to null.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAddressRequestModel(
    @SerialName("address")
    val address: AddressModel? = null
)
