/*
 * Holds a business registration record that kotlinx.serialization converts, with serialized keys
 * identical to the property names.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a key yields an empty string, or null
 * for the branch coordinates, instead of failing.
 */
@Serializable
data class BusinessRegistration(
    @SerialName("businessName")
    val businessName: String = "",
    @SerialName("businessPhoneNumber")
    val businessPhoneNumber: String = "",
    @SerialName("branchLocationLatitude")
    val branchLocationLatitude: Double? = null,
    @SerialName("branchLocationLongitude")
    val branchLocationLongitude: Double? = null,
    @SerialName("businessType")
    val businessType: String = "",
    @SerialName("tradeLicense")
    val tradeLicense: String = "",
    @SerialName("vatNumber")
    val vatNumber: String = ""
)
