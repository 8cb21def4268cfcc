package app.fragments

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.common.renderSeparator
import app.ordercells.renderCell
import app.orders.OrderState
import app.orderscreen.renderOrderItem
import com.dorravex.model.theme.orders.OrdersTheme

/**
 * Row content for the orders list.
 * kind=0: a full order item followed by a padded separator;
 * other kinds: an order cell with a separator between rows, none after the last one.
 */
fun orderItemsContent(
    items: LazyPagingItems<OrderState>,
    theme: OrdersTheme,
    onClick: (OrderState) -> Unit,
    kind: Int,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    if (kind != 0) {
        // Indexing paged items can trigger a page load; a null placeholder row renders nothing.
        val item = items[index]
        if (item != null) {
            renderCell(item, theme.list.cell, onClick)
            // No separator after the last row: with itemCount 3, rows 0 and 1 get one and row 2
            // does not.
            if (index != items.itemCount - 1) {
                renderSeparator(separator = theme.list?.separator)
            }
        }
    } else {
        val item = items[index]
        if (item != null) {
            renderOrderItem(item, theme, onClick)
            // Here the separator follows every row, including the last, but only when the theme
            // supplies one.
            val separator = theme.list.separator
            if (separator != null) {
                renderSeparator(Modifier.padding(vertical = 20.dp), separator)
            }
        }
    }
}
