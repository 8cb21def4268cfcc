/*
 * Keeps the view state's basket badge count in step with the basket: it migrates the legacy basket
 * once, then maps each basket state to its total quantity, skips repeated totals and writes each
 * new total into basketTotalCount.
 */
package app.plp

import com.dorravex.presentation.plp.ProductsListViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

private class BasketCountCollector(
    private val viewModel: ProductsListViewModel
) {

    suspend fun collect() {
        // The migration finishes before the basket flow is subscribed to.
        viewModel.basketRepository.migrateLegacyBasket()
        viewModel.basketRepository.basketState
            .map { it.totalQuantity }
            .distinctUntilChanged()
            .collectLatest {
                viewModel.mutableState.update { s -> s.copy(basketTotalCount = it) }
            }
    }
}
