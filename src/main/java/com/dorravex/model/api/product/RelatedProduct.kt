package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

/** A product linked to another one, by id. */
@Serializable
data class RelatedProduct(
    val productId: String = "",
    val image: String = "",
)
