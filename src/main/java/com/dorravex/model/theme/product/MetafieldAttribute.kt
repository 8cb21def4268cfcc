/*
 * Serializable metafield attribute naming a key, type and title, and each defaults to null when
 * absent.
 */
package com.dorravex.model.theme.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetafieldAttribute(
    @SerialName("metafieldKey") val metafieldKey: String? = null,
    @SerialName("metafieldType") val metafieldType: String? = null,
    @SerialName("title") val title: String? = null
)
