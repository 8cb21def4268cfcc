/*
 * Serializable holder for a list of UTM parameter strings, empty when absent.
 */
package app.network2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class AnalyticsData (
    @SerialName("utm_params")
    val utmParams: List<String> = emptyList()
)
