/*
 * Holds an address together with a Customer, serialized under the "address" and "customer" keys;
 * each field defaults to null, so either key may be absent.
 */
package com.dorravex.model.api.customers

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAddressDataResponseModel(
    @SerialName("address")
    val address: AddressModel? = null,
    @SerialName("customer")
    val customer: Customer? = null
)
