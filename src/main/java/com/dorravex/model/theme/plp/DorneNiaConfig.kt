/*
 * Serializable holder for two optional string settings; each key missing from the serialized input
 * decodes to null.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DorneNiaConfig(
    @SerialName("purchasesTag")
    val purchasesTag: String? = null,
    @SerialName("recommendedCategoryId")
    val recommendedCategoryId: String? = null
)
