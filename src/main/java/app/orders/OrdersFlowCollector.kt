/*
 * Maps one page snapshot of orders to order states and emits it to the given collector, with one
 * OrderSummaryMapper shared across that snapshot.
 */
package app.orders

import androidx.paging.PagingData
import androidx.paging.map
import com.dorravex.model.api.order.Order
import com.dorravex.orders.OrdersViewModel
import kotlinx.coroutines.flow.FlowCollector

class OrdersFlowCollector(
    private val pagingData: PagingData<Order>,
    private val viewModel: OrdersViewModel
) {

    suspend operator fun invoke(flowCollector: FlowCollector<PagingData<OrderState>>) {
        val orderSummaryMapper = OrderSummaryMapper(viewModel)
        flowCollector.emit(pagingData.map(orderSummaryMapper::invoke))
    }
}
