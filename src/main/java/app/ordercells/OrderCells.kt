/*
 * Draws the orders list as plain cells. renderOrderCellsScreen fills a full-size LazyColumn on the
 * orders theme's background and hands ordersLazyColumn the paging items, theme and click handler
 * with a last argument of 1, where renderOrdersScreen passes 0. renderCell lays one order out as
 * three texts, each styled through cellText.
 */
package app.ordercells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.fragments.ordersLazyColumn
import app.orders.OrderState
import colors.parseHexColor
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.orders.OrdersTheme

/** The orders list drawn as plain cells. */
@Composable
fun renderOrderCellsScreen(
    state: LazyPagingItems<OrderState>?,
    theme: OrdersTheme,
    onClick: (OrderState) -> Unit,
) {
    // The background colour is parsed from the theme's hex string on each composition, and a null
    // state is passed on to ordersLazyColumn as it is.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(Color(parseHexColor(theme.backgroundColor))),
        content = ordersLazyColumn(state, theme, onClick, 1),
    )
}

/**
 * One order as a cell: the order number as the label, the date as the sub-label and the total as
 * the caption. A tap opens the order.
 */
@Composable
fun renderCell(item: OrderState, cellTheme: ListCellTheme?, onClick: (OrderState) -> Unit) {
    // A null cell theme falls back to ListCellTheme.empty, so the background and all three labels
    // are then read from that.
    val theme = cellTheme ?: ListCellTheme.empty
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(parseHexColor(theme.backgroundColor)))
            .clickable { onClick(item) }
            .padding(16.dp)
    ) {
        cellText("#${item.orderId}", theme.label)
        cellText(item.createAt, theme.subLabel)
        cellText(item.totalAmount, theme.caption)
    }
}

@Composable
private fun cellText(text: String, label: LabelTheme?) {
    val style = label?.textStyle
    // Text is upper-cased only when capitalise is exactly true. A missing style, colour or size
    // gives the text unchanged, Color.Unspecified and 16 sp.
    Text(
        text = if (style?.capitalise == true) text.uppercase() else text,
        color = style?.textColor?.let { Color(parseHexColor(it)) } ?: Color.Unspecified,
        fontSize = (style?.fontSize ?: 16).sp,
    )
}
