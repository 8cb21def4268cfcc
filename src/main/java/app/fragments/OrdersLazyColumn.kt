package app.fragments

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import app.orders.OrderState
import com.dorravex.model.theme.orders.OrdersTheme

/**
 * Content of the orders LazyColumn: one row per order when [items] is present, followed by the
 * trailing loading item. kind=0 uses order item rows, other kinds use order cell rows.
 */
fun ordersLazyColumn(
    items: LazyPagingItems<OrderState>?,
    theme: OrdersTheme,
    onClick: (OrderState) -> Unit,
    kind: Int,
): LazyListScope.() -> Unit = {
    if (kind != 0) {
        if (items != null) {
            // Any nonzero kind is passed on as 1, so rows use cells and the header tolerates null
            // items.
            this.items(
                count = items.itemCount,
                key = null,
                itemContent = orderItemsContent(items, theme, onClick, 1),
            )
        }
        // Added even when items is null; it then renders nothing because kind 1 accepts null.
        item(key = null, contentType = null, content = ordersHeaderItem(items, 1))
    } else {
        if (items != null) {
            this.items(
                count = items.itemCount,
                key = null,
                itemContent = orderItemsContent(items, theme, onClick, 0),
            )
        }
        item(key = null, contentType = null, content = ordersHeaderItem(items, 0))
    }
}
