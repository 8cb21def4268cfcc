package app.fragments

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ordercells.renderOrderCellsScreen
import app.orders.OrderState
import app.orderscreen.renderOrdersScreen
import com.dorravex.model.theme.orders.OrdersTheme

/**
 * Renders the orders screen: kind=0 with order items, other kinds with order cells.
 */
fun ordersScreenContent(
    state: LazyPagingItems<OrderState>?,
    theme: OrdersTheme,
    onClick: (OrderState) -> Unit,
    kind: Int,
): @Composable () -> Unit = {
    if (kind != 0) {
        // Any nonzero kind, not only 1, selects the cells screen; a null state is passed through
        // unchanged.
        renderOrderCellsScreen(state, theme, onClick)
    } else {
        renderOrdersScreen(state, theme, onClick)
    }
}
