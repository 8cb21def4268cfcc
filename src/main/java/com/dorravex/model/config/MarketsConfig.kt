package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Markets configuration containing multi-locale/region data.
 */
@Serializable
data class MarketsConfig(
    @SerialName("storeKey")
    val storeKey: String? = null,
    @SerialName("countryCode")
    val countryCode: String? = null,
    @SerialName("currencyCodes")
    val currencyCodes: List<String>? = null,
    @SerialName("languageCodes")
    val languageCodes: List<String>? = null,
    @SerialName("defaultLanguageCode")
    val defaultLanguageCode: String? = null,
)
