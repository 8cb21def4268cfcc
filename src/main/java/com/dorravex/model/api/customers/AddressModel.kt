package com.dorravex.model.api.customers

import kotlinx.serialization.Serializable

/** A customer address as the address endpoints take and return it. */
@Serializable
data class AddressModel(
    val id: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val company: String? = null,
    val country: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val province: String? = null,
    val zip: String? = null,
)
