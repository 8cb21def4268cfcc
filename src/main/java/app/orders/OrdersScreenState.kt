/*
 * Immutable orders screen state: a loading flag, an untyped paging flow, the selected order and
 * the cancel-result message fields.
 */
package app.orders

import kotlinx.coroutines.flow.Flow

data class OrdersScreenState(
    val isLoading: Boolean,
    val ordersPagingState: Flow<*>?,
    val selectedOrderState: OrderState?,
    val displayCancelOrderMessage: Boolean,
    val cancelOrderSuccess: Boolean,
    val cancelOrderMessage: String?
)
