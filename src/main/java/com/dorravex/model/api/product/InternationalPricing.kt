package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

/** A product's price and compare-at price in one market's currency. */
@Serializable
data class InternationalPricing(
    val currencyCode: String = "",
    val price: Double? = null,
    val compareAtPrice: Double? = null,
)
