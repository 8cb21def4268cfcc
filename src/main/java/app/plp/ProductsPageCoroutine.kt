/*
 * Turns the state returned by handleAction into a product load: category and search states go
 * through their filter options, and any other state loads a page directly from a
 * PagedProductsSource.
 */
package app.plp

import analytics.ProductFeed
import com.dorravex.domain.product.CategoryParams
import com.dorravex.domain.product.SearchParams
import com.dorravex.presentation.plp.ProductsListViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun ProductsPageCoroutine(
    viewModel: ProductsListViewModel,
    task: ProductListState,
    index: Int
) {
    viewModel.handleAction(task).let { state ->
        if (state is CategoryParams || state is SearchParams) {
            // The filter flow is keyed by the category id, else the search query, else an empty
            // string; collectLatest cancels a running ProductsListTask when new filter options
            // arrive and suspends until the flow completes.
            viewModel.filterOptionsService
                    .getFilterFlow(
                            (state as? CategoryParams)?.category?.id
                                    ?: (state as? SearchParams)?.query ?: ""
                    )
                    .collectLatest { filterOptions ->
                        ProductsListTask(
                                viewModel,
                                index,
                                state,
                                null
                        ).invoke(filterOptions, null)
                    }
        } else {
            // States that are neither category nor search are loaded once here, without filter
            // options.
            viewModel.loadProductsPage(
                    index,
                    PagedProductsSource(
                            viewModel.productsRepository,
                            viewModel.productsService,
                            viewModel.vennConfig,
                            viewModel.trackJoyRepository,
                            state,
                            ProductFeed,
                            viewModel.vennSharedPreferences
                    )
            )
        }
    }
}
