/*
 * Suspends while the checkout service runs refreshTokenIfExpired for this view model.
 */
package app.basket4

import com.dorravex.ui.basket.BasketViewModel

internal class RefreshBasketLambda(
    private val viewModel: BasketViewModel
) {
    suspend operator fun invoke() {
        viewModel.checkoutService.refreshTokenIfExpired()
    }
}
