/*
 * Pages orders from the repository, ten per load with a prefetch distance of four, and hands each
 * mapped page snapshot to the view model.
 */
package app.orders

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.dorravex.orders.OrdersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class OrdersLoader(val viewModel: OrdersViewModel) {
    
    /**
     * The pager flow is cached in the view model's scope. Each snapshot is mapped through
     * OrdersFlowCollector, and flatMapLatest cancels an older snapshot's mapping when a newer one
     * arrives. Collection suspends the caller while snapshots keep coming.
     */
    suspend operator fun invoke(value: CoroutineScope) {
        (
            Pager(
                config = PagingConfig(
                    pageSize = 10,
                    prefetchDistance = 4,
                    enablePlaceholders = false,
                    initialLoadSize = 10
                ),
                pagingSourceFactory = { OrdersRemoteDataSource(viewModel.ordersRepository) }
            )
                .flow
                .cachedIn(viewModel.viewModelScope)
        ).flatMapLatest { pagingData ->
            flow { OrdersFlowCollector(pagingData, viewModel)(this) }
        }
            .collect { viewModel.updateOrders(it) }
    }
}
