/*
 * Sets the animated call-to-action state on the view model, then restores the default list after a
 * pause. With wishlist disabled the default list is used straight away; otherwise the map's notify
 * or cart entry is chosen by stock.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.theme.plp.AnimatedCtaState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun updateCtaStateCoroutine(
    isWishlistEnabled: Boolean,
    viewModel: ModularProductViewModel,
    ctaStateMap: Map<AnimatedCtaState, List<Any?>>?,
    shouldDelay: Boolean,
    defaultList: List<Any?>?
) {
    val newCtaState = when {
        !isWishlistEnabled -> defaultList
        viewModel.stateFlow.value.productState?.isOutOfStock == true -> ctaStateMap?.get(AnimatedCtaState.PressWishlistNotifyState)
        else -> ctaStateMap?.get(AnimatedCtaState.PressWishlistCartState)
    }

    viewModel._stateFlow.update {
        it.copy(
            ctaAnimatedState = newCtaState
        )
    }

    // If both flags are true the default is written twice, about one and then two seconds after
    // the first update.
    if (isWishlistEnabled) {
        delay(1000)
        viewModel._stateFlow.update {
            it.copy(
                ctaAnimatedState = defaultList
            )
        }
    }

    if (shouldDelay) {
        delay(1000)
        viewModel._stateFlow.update {
            it.copy(
                ctaAnimatedState = defaultList
            )
        }
    }
}
