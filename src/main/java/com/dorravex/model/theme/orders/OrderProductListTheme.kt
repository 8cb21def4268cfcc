/*
 * Holds styling for an order's product list, decoded from JSON keys matching the serial names,
 * with absent keys taking the constructor defaults.
 */
package com.dorravex.model.theme.orders

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderProductListTheme(
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("totalCost")
    val totalCost: LabelTheme? = null,
    @SerialName("list")
    val list: ListTheme = ListTheme()
) {
    companion object {
        val empty = OrderProductListTheme()
    }
}
