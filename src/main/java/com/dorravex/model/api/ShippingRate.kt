/*
 * Describes one shipping option by identifier, title and price, along with the checkout subtotal
 * and total that go with it.
 */
package com.dorravex.model.api

import com.dorravex.model.shared.BigDecimalAdapter
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in BigDecimal serializer, so each amount names
 * BigDecimalAdapter; absent amounts default to zero.
 */
@Serializable
data class ShippingRate(
    @SerialName("id")
    val id: String = "",
    @SerialName("title")
    val title: String = "",
    @SerialName("price")
    @Serializable(with = BigDecimalAdapter::class)
    val price: BigDecimal = BigDecimal.ZERO,
    @SerialName("checkoutSubtotal")
    @Serializable(with = BigDecimalAdapter::class)
    val checkoutSubtotal: BigDecimal = BigDecimal.ZERO,
    @SerialName("checkoutTotal")
    @Serializable(with = BigDecimalAdapter::class)
    val checkoutTotal: BigDecimal = BigDecimal.ZERO,
)
