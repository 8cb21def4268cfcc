/*
 * Handles an opened order by logging a view_order event with its id, passing the order to the view
 * model's setOrders, then showing it through AppNavigator.
 */
package app.fragments

import androidx.core.os.bundleOf
import app.orders.OrderState
import app.ui4.AppNavigator

class OrderOpenedHandler(private val fragment: OrdersFragment) : Function1<OrderState, Unit> {
    override fun invoke(order: OrderState) {
        fragment.analyticsService.logEvent("view_order", bundleOf("order_id" to order.orderId))
        fragment.viewModel.setOrders(order)
        (fragment.router as AppNavigator).showOrder(order.orderId)
    }
}
