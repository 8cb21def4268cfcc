/*
 * Carries lists of required and hidden field names with a country code, decoded via
 * kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so keys absent from the input still decode.
 */
@Serializable
data class AddressRulesConfig(
    @SerialName("requiredFields")
    val requiredFields: List<String> = emptyList(),
    @SerialName("countryCode")
    val countryCode: String = "",
    @SerialName("hiddenFields")
    val hiddenFields: List<String> = emptyList()
)
