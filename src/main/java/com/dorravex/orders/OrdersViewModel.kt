/*
 * Holds the orders screen state in one MutableStateFlow and changes it only through copy-based
 * updates. updateOrders publishes a paging snapshot, setOrders records the selected order and
 * reset clears the cancel-message fields. Observers read state, a read-only view of the same flow,
 * while _state gives internal callers the writable flow.
 */
package com.dorravex.orders

import androidx.lifecycle.ViewModel
import app.orders.OrderState
import app.orders.OrdersRemoteDataSource
import app.orders.OrdersScreenState
import app.orders.OrdersStateMapper
import app.product2.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.flowOf
import androidx.paging.PagingData
import orders.api.OrdersRepository

class OrdersViewModel(
    val ordersRepository: OrdersRepository,
    val stateMapper: OrdersStateMapper,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Starts idle with no list, no selection and no cancel message, so collectors receive a
     * complete value before any load.
     */
    private val mutableState: MutableStateFlow<OrdersScreenState> =
        MutableStateFlow(
            OrdersScreenState(
                isLoading = false,
                ordersPagingState = null,
                selectedOrderState = null,
                displayCancelOrderMessage = false,
                cancelOrderSuccess = false,
                cancelOrderMessage = null
            )
        )

    val ordersLoader =
        OrdersRemoteDataSource(
            service = ordersRepository
        )

    val state: StateFlow<OrdersScreenState> = mutableState

    /** The writable state, for the cancel and load coroutines. */
    internal val _state: MutableStateFlow<OrdersScreenState> get() = mutableState

    /** Publishes the latest page data of the orders list. */
    fun updateOrders(orders: PagingData<OrderState>) {
        // flowOf wraps the single snapshot in a one-item flow; each call replaces the previous
        // flow instead of adding to it.
        mutableState.update { it.copy(ordersPagingState = flowOf(orders)) }
    }

    fun setOrders(orderState: OrderState?) {
        mutableState.update {
            it.copy(selectedOrderState = orderState)
        }
    }

    fun reset() {
        mutableState.update {
            // Only the message fields are cleared; cancelOrderSuccess, the list and the selection
            // keep their values.
            it.copy(displayCancelOrderMessage = false, cancelOrderMessage = null)
        }
    }
}
