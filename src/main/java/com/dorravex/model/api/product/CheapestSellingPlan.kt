package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

/** The lowest-priced selling plan of a product, for "from" prices. */
@Serializable
data class CheapestSellingPlan(
    val id: String? = null,
    val price: Price? = null,
)
