/*
 * Mirrors the basket service's item count into the view state and skips repeated values.
 */
package app.discover.state

import com.dorravex.ui.discover.ShopViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlow

suspend fun ShopViewModel.observeBasketCount() {
    // This suspends for as long as the converted Rx stream keeps emitting.
    basketService.observeBasketCount().asFlow().distinctUntilChanged().collectLatest { basketCount ->
        stateFlow.update { it.copy(basketTotalCount = basketCount) }
    }
}
