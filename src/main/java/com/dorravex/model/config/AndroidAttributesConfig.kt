/*
 * Holds two boolean display settings decoded from configuration JSON.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to its default: hiding stays on and out-of-stock selection stays off.
 */
@Serializable
data class AndroidAttributesConfig(
    @SerialName("hideSingleVariationOption")
    val hideSingleVariationOption: Boolean = true,
    @SerialName("allowSelectingOutOfStock")
    val allowSelectingOutOfStock: Boolean = false
)
