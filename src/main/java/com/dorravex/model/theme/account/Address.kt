/*
 * Holds a postal address record that kotlinx.serialization converts to and from keys named the
 * same as its properties.
 */
package com.dorravex.model.theme.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Keys missing from input take the defaults: empty strings for the address lines, city, province,
 * zip, countryCode and phone, and null for the names, id, country and isDefault. Serialization
 * skips transientCountryName, so a decoded value keeps it empty.
 */
@Serializable
data class Address(
    @SerialName("firstName") val firstName: String? = null,
    @SerialName("lastName") val lastName: String? = null,
    @SerialName("addressLine1") val addressLine1: String? = "",
    @SerialName("addressLine2") val addressLine2: String? = "",
    @SerialName("city") val city: String? = "",
    @SerialName("province") val province: String? = "",
    @SerialName("zip") val zip: String? = "",
    @SerialName("countryCode") val countryCode: String? = "",
    @SerialName("phoneNumber") val phoneNumber: String? = "",
    @SerialName("id") val id: String? = null,
    @SerialName("country") val country: String? = null,
    @SerialName("isDefault") val isDefault: Boolean? = null,
    @Transient val transientCountryName: String = ""
)
