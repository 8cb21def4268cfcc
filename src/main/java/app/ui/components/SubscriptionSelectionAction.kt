/*
 * Click handler for the subscription selector that starts the product override and the basket add.
 * invoke returns early when no purchase type is chosen or the product is missing. Otherwise it
 * sets updatingState to true and launches two coroutines in the given scope. Only the basket job
 * gets a completion handler built from updatingState.
 */
package app.ui.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ui.compose.StateUpdateLambda
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSubscriptionSelector
import com.dorravex.ui.basket.BasketViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscriptionSelectionAction(
    private val subscriptionChoice: MutableState<Any?>,
    private val productState: ProductState,
    private val coroutineScope: CoroutineScope,
    private val updatingState: MutableState<Boolean>,
    private val productViewModel: ModularProductViewModel,
    private val subscriptionSelector: VSubscriptionSelector,
    private val productStateHolder: MutableState<ProductState?>,
    private val basketRepository: BasketViewModel,
    private val productVariationState: ProductVariationState,
    private val addQueueState: MutableIntState,
    private val oneTimeQuantityState: MutableIntState,
    private val onAddToCartSuccess: (String) -> Unit
) : Function0<Unit> {

    override operator fun invoke() {
        // PurchaseType.NONE means nothing was chosen, so neither coroutine starts and
        // updatingState keeps its old value.
        if (subscriptionChoice.value == PurchaseType.NONE) return
        // The captured product becomes vProduct, the fallback BasketAddCoroutine uses for
        // subscriptions and when the shared state holds no product.
        val product = productState.product ?: return
        // Set before either launch, so the flag is already true when the jobs begin.
        updatingState.value = true
        // The two launches are not sequenced, so the basket add does not wait for the override to
        // finish.
        coroutineScope.launch {
            OneTimeProductOverrideCoroutine(
                model = productViewModel,
                selector = subscriptionSelector,
                state = productStateHolder
            ).applyOverride()
        }
        // invokeOnCompletion fires when the basket job finishes normally, fails or is cancelled.
        coroutineScope.launch {
            BasketAddCoroutine(
                repository = basketRepository,
                subscriptionChoice = subscriptionChoice,
                _productState = productStateHolder,
                vProduct = product,
                productVariationState = productVariationState,
                addQueueState = addQueueState,
                oneTimeQuantityState = oneTimeQuantityState,
                onAddToCartSuccess = onAddToCartSuccess,
                productViewModel = productViewModel
            ).addToBasket()
        }.invokeOnCompletion(StateUpdateLambda(10, updatingState))
    }
}
