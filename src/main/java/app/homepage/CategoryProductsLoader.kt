/*
 * Looks up a category by id, then streams its products combined with the basket's contents, and
 * lets CategoryFetchCoroutine build each combined value; the upstream work runs on Dispatchers.IO.
 */
package app.homepage

import androidx.lifecycle.viewModelScope
import app.compose.CategoryFetchCoroutine
import com.dorravex.android.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.filter.paging.CategoryQuery
import app.pdp.CategoryFilter

class CategoryProductsLoader(
    private val viewModel: HomeViewModel,
    private val categoryId: String,
    private val layout: HomepageLayout,
    private val filter: CategoryFilter
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns once the flow is launched, because launchIn starts collection in viewModelScope
     * rather than in the unused scope argument, so the work lives until the view model is cleared.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val category = viewModel.categoriesService.getCategory(categoryId)
        // combine waits for a first value from both products and basket, then recomputes whenever
        // either one emits.
        kotlinx.coroutines.e0_2.z0(
            viewModel
                .productsService
                .fetchProducts(CategoryQuery(category = category))
                .combine(
                    viewModel.basketRepository.observe(),
                    CategoryFetchCoroutine(viewModel, layout, filter, categoryId, category)
                )
                .flowOn(Dispatchers.IO)
        )
            .onEach { }
            .launchIn(viewModel.viewModelScope)
    }

}
