/*
 * Holds the serializable theme settings for the orders screen, with a default for every field so
 * kotlinx decoding fills in any missing keys; orderLineItems stays null when absent.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrdersTheme(
    @SerialName("backgroundColor")
    val backgroundColor: String = "#FFFFFF",
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    @SerialName("list")
    val list: ListTheme = ListTheme(),
    @SerialName("emptyState")
    val emptyStateTheme: EmptyStateTheme = EmptyStateTheme(),
    @SerialName("orderLineItems")
    val orderLineItems: OrderLineItems? = null
) {
    companion object {
        /**
         * Built only from defaults: a white background, default sub-themes and no line-item theme.
         */
        val empty = OrdersTheme()
    }
}
