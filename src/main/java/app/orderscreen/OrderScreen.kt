/*
 * Draws the orders list as full order items. renderOrdersScreen fills a full-size LazyColumn on
 * the theme's background and hands ordersLazyColumn the paging items, theme and click handler with
 * a last argument of 0, where the cell screen passes 1. renderOrderItem lays one order out as two
 * rows of text.
 */
package app.orderscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.fragments.ordersLazyColumn
import app.orders.OrderState
import colors.parseHexColor
import com.dorravex.model.theme.orders.OrdersTheme

/** The orders list drawn as full order items. */
@Composable
fun renderOrdersScreen(
    state: LazyPagingItems<OrderState>?,
    theme: OrdersTheme,
    onClick: (OrderState) -> Unit,
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(Color(parseHexColor(theme.backgroundColor))),
        content = ordersLazyColumn(state, theme, onClick, 0),
    )
}

/**
 * One order in full: number and status on the first line, date and total on the second, in the
 * colours of the list's cell theme. A tap opens the order.
 */
@Composable
fun renderOrderItem(item: OrderState, theme: OrdersTheme, onClick: (OrderState) -> Unit) {
    val cell = theme.list.cell
    // Both colours come from the list's cell theme. A null at any step (cell, label, style or
    // colour) gives Color.Unspecified, which leaves the colour to the text's own style.
    val labelColor = cell?.label?.textStyle?.textColor?.let { Color(parseHexColor(it)) } ?: Color.Unspecified
    val subColor = cell?.subLabel?.textStyle?.textColor?.let { Color(parseHexColor(it)) } ?: Color.Unspecified
    // Unlike renderCell, the item draws no background of its own. Because clickable comes before
    // padding, taps on the padded edge also open the order.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // SpaceBetween puts the number and the date at the start of their rows and the status and
        // the total at the end.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("#${item.orderId}", color = labelColor)
            Text(item.status.name, color = labelColor)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(item.createAt, color = subColor)
            Text(item.totalAmount, color = subColor)
        }
    }
}
