/*
 * Suspends while the view model's checkout service refreshes an expired token.
 */
package app.basket4

import com.dorravex.ui.basket.BasketViewModel

suspend fun BasketViewModel.loadBasket() {
    checkoutService.refreshTokenIfExpired()
}
