/*
 * Holds four optional prices; each defaults to null, so keys missing from serialized input decode
 * as null.
 */
package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

@Serializable
data class PriceAdjustment(
    val price: Price? = null,
    val compareAtPrice: Price? = null,
    val perDeliveryPrice: Price? = null,
    val unitPrice: Price? = null,
)
