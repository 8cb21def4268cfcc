/*
 * Describes one loyalty transaction; every field has a default, so absent keys still decode.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * netPointsChange is a non-null Int defaulting to 0, while points is a nullable string.
 */
@Serializable
data class LoyaltyTransactions(
    @SerialName("transactionId")
    val transactionId: Int? = 0,
    @SerialName("type")
    val type: LoyaltyTransactionType? = null,
    @SerialName("date")
    val date: String? = null,
    @SerialName("netPointsChange")
    val netPointsChange: Int = 0,
    @SerialName("points")
    val points: String? = null,
)
