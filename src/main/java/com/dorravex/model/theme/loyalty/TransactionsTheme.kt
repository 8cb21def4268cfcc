/*
 * Serializable transactions screen theme; both cell and navigationBar stay null when their JSON
 * keys are absent.
 */
package com.dorravex.model.theme.loyalty

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionsTheme(
    @SerialName("cell")
    val cell: TransactionsCellTheme? = null,
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
)
