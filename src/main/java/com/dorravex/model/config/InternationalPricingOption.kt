/*
 * Serializable pair of country and currency codes; either one stays null when it is missing from
 * the input.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InternationalPricingOption(
    @SerialName("countryCode")
    val countryCode: String? = null,
    @SerialName("currencyCode")
    val currencyCode: String? = null,
)
