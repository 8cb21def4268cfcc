/*
 * Publishes recently viewed products as a recommendation list and writes it to the page state
 * again whenever the refresh notifier emits.
 */
package app.pdp

import androidx.lifecycle.viewModelScope
import app.graphql.ResultConsumer
import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

suspend fun ModularProductViewModel.getRecommendationsViewedProducts(
    productRecommendationTypes: ProductRecommendationTypes
) {
    // Read only once, so every later refresh reuses this same list.
    val viewedProducts = configRepository.getViewedProducts()
    // combine starts once both the listed items and the notifier have emitted, then reruns the
    // update for each new value from either source.
    viewedProducts
        .asFlow()
        .combine(recommendationsRefreshNotifier.observe()) { _, _ ->
            pdpState.update {
                it.copy(
                    recommendedListState = it.recommendedListState.plus(
                        productRecommendationTypes to mapToProductStates(viewedProducts)
                    )
                )
            }
        }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()
        .onEach(ResultConsumer())
        .launchIn(viewModelScope)
}
