package app.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.orders.OrderState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.orders.OrdersTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The orders list of [fragment]: the Einstein style draws order cells, the other styles full
 * order items. A tap records the order and opens it.
 */
@Composable
fun OrdersScreen(fragment: OrdersFragment, styles: VennStyles, theme: OrdersTheme) {
    val state by fragment.viewModel.state.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val pages = state.ordersPagingState as Flow<PagingData<OrderState>>?
    val items = (pages ?: emptyFlow()).collectAsLazyPagingItems()
    val kind = when (styles) {
        VennStyles.Einstein -> 1
        else -> 0
    }
    ordersScreenContent(items, theme, OrderOpenedHandler(fragment), kind)()
}
