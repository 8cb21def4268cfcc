/*
 * Zero-argument function object: action 0 returns the view model's orders loader, and any other
 * value resets the view model and returns Unit.
 */
package app.orders

import com.dorravex.orders.OrdersViewModel

internal class OrdersViewModelAction(
    private val viewModel: OrdersViewModel,
    private val action: Int
  ) : Function0<Any?> {
  override fun invoke(): Any? =
      when (action) {
        0 -> viewModel.ordersLoader
        else -> {
          viewModel.reset()
          Unit
        }
      }
}
