/*
 * Response payload giving an address ID and a customer; both fields are nullable and default to
 * null when absent from the JSON.
 */
package com.dorravex.model.api.customers

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultAddressDataResponseModel(
    @SerialName("addressId")
    val addressId: String? = null,
    @SerialName("customer")
    val customer: Customer? = null,
)
