/*
 * Groups the order view's theme parts: navigation bar, header, product list, an optional footer
 * and a flag for showing the header.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.OrderFooterTheme

@Serializable
data class OrderTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme = NavigationBarTheme(),
    @SerialName("header")
    val header: OrderHeaderTheme = OrderHeaderTheme(),
    @SerialName("productList")
    val productList: OrderProductListTheme = OrderProductListTheme(),
    @SerialName("footer")
    val footer: OrderFooterTheme? = null,
    @SerialName("displayHeader")
    val displayHeader: Boolean = true,
)  {
    companion object {
        /**
         * Equals any instance decoded from an object with every key absent, since each field then
         * takes its default.
         */
        val empty = OrderTheme()
    }
}
