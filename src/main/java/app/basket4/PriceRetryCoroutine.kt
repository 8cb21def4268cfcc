package app.basket4

import app.basket.Failure as CheckoutFailure
import com.dorravex.ui.basket.BasketViewModel
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import timber.log.Timber

// Re-checks the item every three seconds until the check passes, then applies the price.
suspend fun BasketViewModel.retryPrice(sku: String, price: BigDecimal) {
    try {
        var hasLowStock = checkLowStock(sku)
        // Only a true result from checkLowStock ends the wait, and there is no attempt limit.
        while (!hasLowStock) {
            delay(3000)
            hasLowStock = checkLowStock(sku)
        }
        applyPrice(sku, price)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        // Cancellation is rethrown above, so only real failures land here.
        Timber.c(exception)
        checkoutFailureEvent.m(CheckoutFailure(sku, exception.message))
    }
}
