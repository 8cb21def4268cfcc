/*
 * Decodes one checkout user error: a required type string, plus product and variation IDs that
 * stay null when the JSON omits them.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CheckoutUserError(
    @SerialName("userErrorType")
    val userErrorType: String,
    @SerialName("invalidBasketItemProductId")
    val invalidBasketItemProductId: String? = null,
    @SerialName("invalidBasketItemVariationId")
    val invalidBasketItemVariationId: String? = null,
)
