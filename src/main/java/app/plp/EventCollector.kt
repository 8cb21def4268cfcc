/*
 * Collects paged product responses. Each emission goes to the product list's mutation handler,
 * then the loading flag is cleared after a 500 ms pause.
 */
package app.plp

import app.paging.BlogResponse

import com.dorravex.presentation.plp.ProductsListViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private class EventCollector(
    private val viewModel: ProductsListViewModel
) : FlowCollector<BlogResponse<Product?>> {

    override suspend fun emit(value: BlogResponse<Product?>) {
        viewModel.products.handleMutation(value)
        delay(500L)
        viewModel.mutableState.update { it.copy(isLoading = false) }
    }
}
