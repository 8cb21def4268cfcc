/*
 * Loads a category by id, then recomputes recommended products whenever the category's product
 * pages or the view model's state emits, running the combination on Dispatchers.Default.
 */
package app.pdp

import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.filter.paging.CategoryQuery

internal class CategoryProductsLoader(
    private val viewModel: ModularProductViewModel,
    private val categoryId: String,
    private val collector: ProductRecommendationTypes
) {

    /**
     * load suspends only for the category fetch; the collection it launches keeps running in
     * viewModelScope after load returns, until that scope is cancelled.
     */
    suspend fun load() {
        val category = viewModel.categoryRepository.getCategory(categoryId)
        val pagesFlow = viewModel.productPagesRepository.pagesFlow(CategoryQuery(category))
        // combine waits for one value from each flow before its first call, then pairs each new
        // value with the latest of the other; distinctUntilChanged drops a result equal to the
        // previous one.
        combine(pagesFlow, viewModel.stateSource.observe()) { pages, state ->
            collector.recommendedProducts(viewModel, category, categoryId, pages, state)
        }
            .flowOn(Dispatchers.Default)
            .distinctUntilChanged()
            .onEach { }
            .launchIn(viewModel.viewModelScope)
    }

}
