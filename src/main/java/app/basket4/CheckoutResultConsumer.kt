/*
 * Turns the outcome of a checkout request into basket events, with the mode saying what kind of
 * result arrives. In mode 0 the result is a checkout response. A success there posts web-checkout
 * navigation and, when an id is present, a polling event and a price-retry coroutine. A failure
 * repairs or re-enables the basket. Any other mode gets a Throwable and returns the basket to
 * idle.
 */
package app.basket4

import com.dorravex.model.api.order.CreateCheckoutResponse
import com.dorravex.ui.basket.BasketViewModel
import app.basket.Polling as CheckoutPolling
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import functions.ResultConsumer

class CheckoutResultConsumer(
    private val viewModel: BasketViewModel,
    private val mode: Int
) : ResultConsumer{


    override fun accept(res: Any?) {

        if(mode == TO_CHEKOUT_WEB){
            val response = res as CreateCheckoutResponse
            Timber.e("Checkout response: $response")
            // Success is judged only by a non-null success payload, so user errors are looked at
            // only when it is absent.
            val isValid = response.success != null
            if (isValid) {
                // A success without a web URL still navigates, using an empty string.
                val url = response.success?.webUrl ?: ""
                viewModel.checkoutEvents.postValue(ToWebCheckoutNavigation(url))
                // Polling and the price retry start only when the success carries a checkout id.
                response.success?.id?.let { checkoutId ->
                    val total = (viewModel.basketStateFlow.value as ViewState).basketTotal
                    val attemptData = CheckoutPolling(checkoutId)
                    viewModel.checkoutRedirectEvents.post(attemptData)

                    // Runs in viewModelScope, so the retry stops when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        PriceRetryCoroutine(
                            viewModel = viewModel,
                            checkoutId = checkoutId,
                            initialPrice = total)
                    }
                }
            } else {
                // Only errors of type "InvalidBasket" count, and any other error type leads to a
                // plain checkout action.
                val invalidItems = response.userErrors.filter { it.userErrorType == "InvalidBasket" }
                if (invalidItems.isNotEmpty()) {
                    invalidItems.forEach { error ->
                        val pid = error.invalidBasketItemProductId
                        val vid = error.invalidBasketItemVariationId
                        // Errors missing either the product or the variation id are skipped.
                        if (pid != null && vid != null) {
                            kotlin.jvm.internal.p_2.D2(viewModel.basketRepository, pid, vid, 0, null, null, null, 120)
                        }
                    }
                    viewModel.checkoutEvents.postValue(ClearBasketAction.INSTANCE)
                } else {
                    viewModel.checkoutEvents.postValue(CheckoutBasketAction.INSTANCE)
                }
            }
        } else {
            // Any other mode receives the failure of the checkout request
            (res as Throwable)
            viewModel.checkoutEvents.postValue(CheckoutBasketAction.INSTANCE)
            // Resetting paymentState to IDLE lets the user try checking out again.
            viewModel.basketState.update { it.copy(paymentState = BasketProcessingState.IDLE) }
        }
    }

    companion object{
        const val TO_CHEKOUT_WEB = 0
    }
}
