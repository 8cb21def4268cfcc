/*
 * Holds the optional label themes for an order's status and delivery address, decoded with
 * kotlinx.serialization; a missing key leaves its label null.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderHeaderTheme(
    @SerialName("orderStatus")
    val orderStatus: LabelTheme? = null,
    @SerialName("deliveryAddress")
    val deliveryAddress: LabelTheme? = null,
) {
    companion object {
        /**
         * A shared instance with both labels null, equal to `OrderHeaderTheme()` under data-class
         * equality.
         */
        val empty = OrderHeaderTheme()
    }
}
