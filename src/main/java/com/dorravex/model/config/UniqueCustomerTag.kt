/*
 * Serializable pair of required strings; decoding input that lacks either key fails.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UniqueCustomerTag(
    @SerialName("title") val title: String,
    @SerialName("tag") val tag: String,
)
