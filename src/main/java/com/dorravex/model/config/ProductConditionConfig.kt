/*
 * Holds one product condition decoded from JSON; a missing type becomes Unknown and a missing
 * value or key stays null.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductConditionConfig(
    @SerialName("type")
    val type: ProductConditionType = ProductConditionType.Unknown,
    @SerialName("value")
    val value: String? = null,
    @SerialName("key")
    val key: String? = null,
)
