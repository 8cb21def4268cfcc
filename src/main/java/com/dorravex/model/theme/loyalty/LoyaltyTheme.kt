/*
 * Describes a serializable loyalty theme with optional navigation bar and transactions themes and
 * a boolean flag that defaults to false.
 */
package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property has a default, so decoding accepts input that omits any of these keys.
 */
@Serializable
data class LoyaltyTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("transactionsTheme")
    val transactionsTheme: TransactionsTheme? = null,
    @SerialName("useLoginWhenLoggedOut")
    val useLoginWhenLoggedOut: Boolean = false,
)
