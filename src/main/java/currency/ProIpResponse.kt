/*
 * IP lookup result whose fields default to empty or null when absent.
 */
package currency

import kotlinx.serialization.Serializable

@Serializable(with = ProIpResponseSerializer::class)
data class ProIpResponse(
    val countryCode: String = "",
    val query: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null
)
