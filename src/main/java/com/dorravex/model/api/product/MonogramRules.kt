/*
 * Serializable rules whose maxCharacters limit stays null when the field is absent.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonogramRules(
    @SerialName("maxCharacters") val maxCharacters: Int? = null,
)
