/*
 * Holds an AddressModel and a Customer, each null when its key is absent.
 */
package com.dorravex.model.api.customers

import com.dorravex.model.config.Customer
import kotlinx.serialization.Serializable

@Serializable
data class CreateAddressDataResponseModel(
    val address: AddressModel? = null,
    val customer: Customer? = null,
)
