package com.dorravex.model.api.product

import kotlinx.serialization.Serializable

/** An amount in one currency. */
@Serializable
data class Price(
    val amount: Double? = null,
    val currencyCode: String = "",
)
