/*
 * Cancels one order through the API on the IO dispatcher and writes the result into the view
 * model's screen state flow. On success it marks the selected order and its line items cancelled;
 * on failure it stores the API's error text.
 */
package app.orders

import com.dorravex.model.api.order.OrdersStatus
import com.dorravex.orders.OrdersViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import orders.api.OrdersDataSource

suspend fun OrdersViewModel.loadOrders(orderId: String) {
    try {
        withContext(Dispatchers.IO) {
            // The cast expects this concrete data source; if the repository is another type, the
            // cast throws and the generic catch below reports a failure.
            val response = (ordersRepository as OrdersDataSource).api.cancelOrder(orderId)
            if (response.success) {
                // With no selected order, a successful cancel changes nothing, so no message is
                // shown; null line items stay null.
                _state.value.selectedOrderState?.let { selectedOrder ->
                    val updatedSelectedOrder = selectedOrder.copy(
                        status = OrdersStatus.Cancelled,
                        lineItems = selectedOrder.lineItems?.map { lineItem ->
                            lineItem.copy(
                                shipmentStatus = OrdersStatus.Cancelled
                            )
                        }
                    )
                    _state.update {
                        it.copy(
                            selectedOrderState = updatedSelectedOrder,
                            displayCancelOrderMessage = true,
                            cancelOrderSuccess = true
                        )
                    }
                }
            } else {
                _state.update {
                    it.copy(
                        displayCancelOrderMessage = true,
                        cancelOrderSuccess = false,
                        cancelOrderMessage = response.error
                    )
                }
            }
        }
    } catch (exception: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of showing as a failed cancel; it
        // must come before the Exception catch, since CancellationException is itself an
        // Exception.
        throw exception
    } catch (exception: Exception) {
        // Any other thrown error shows a failure and keeps the previous message.
        _state.update {
            it.copy(
                displayCancelOrderMessage = true,
                cancelOrderSuccess = false
            )
        }
    }
}
