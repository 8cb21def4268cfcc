/*
 * Fetches suggestions for one product once. It then turns them into product states on each
 * favourites emission and hands each list, with the recommendation key, to ProductStateUpdater.
 * collectLatest cancels unfinished work for an older list when a newer one arrives.
 */
package app.pdp

import app.basket.util.BasketUtils
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class ProductSuggestionsLoader(
    private val viewModel: ModularProductViewModel,
    private val productId: String,
    private val key: ProductRecommendationTypes
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apiClient = viewModel.apiClient
        val result = apiClient.service.getBloxProductSuggestions(productId)
        val suggestions =
            (BasketUtils.getResultValue(result) as List<Product>?).orEmpty()
        val favourites = viewModel.favouritesRepository.favouritesFlow()
        // Re-maps the suggested products every time the favourites change.
        val states = object : Flow<List<ProductState>> {
            override suspend fun collect(collector: FlowCollector<List<ProductState>>) {
                // A product counts as a favourite when its id maps to a non-null value in the
                // emitted favourites map.
                favourites.collect(ProductListMapper(collector, suggestions, viewModel, 0))
            }
        }
        states.collectLatest(ProductStateUpdater(viewModel, key, null) as suspend (List<ProductState>) -> Unit)
    }
}
