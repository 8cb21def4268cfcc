/*
 * Describes one named option with a values list and a hexCodes list; missing fields decode as
 * empty.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OptionConfig(
    @SerialName("name") val name: String = "",
    @SerialName("values") val values: List<String> = emptyList(),
    @SerialName("hexCodes") val hexCodes: List<String> = emptyList(),
)
