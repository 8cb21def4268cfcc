/*
 * Emits the wrapped page snapshot unchanged, once, to the collector that invokes it.
 */
package app.orders

import androidx.paging.PagingData
import com.dorravex.model.api.order.Order
import kotlinx.coroutines.flow.FlowCollector

class OrdersFlowSubscriber(private val upstream: PagingData<Order>) {

    suspend operator fun invoke(flowCollector: FlowCollector<PagingData<Order>>) {
        flowCollector.emit(upstream)
    }
}
