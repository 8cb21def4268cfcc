/*
 * Builds product recommendation lists for one homepage module and merges them into the view
 * model's homepage state. load fetches recently viewed products once, then rebuilds their states
 * whenever the combined flows emit, so bookmark flags follow bookmark changes. updateMostBought
 * writes a supplied list a single time. Both paths go through updateState.
 */
package app.homepage

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.pdp.ProductRecommendationTypes
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.RecommendationTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.updateAndGet

/**
 * layoutType must name the concrete class of homepageState's current value, since updateState
 * casts to that class.
 */
internal class RecommendationLoader(
    private val viewModel: HomeViewModel,
    private val layoutType: HomepageLayout,
    private val moduleConfig: ProductRecommendationTypes,
) {

    suspend fun load() {
        // Fetched once per load call; later emissions reuse this list instead of fetching again.
        val recentlyViewedProducts = viewModel.recentlyViewedRepository.fetchProducts()

        // asFlow emits the products one by one, but the lambda ignores them and always passes the
        // full list, so combine only reruns updateState on new emissions. Errors are logged and
        // end the flow, including a failing cast in updateState. The flow runs in viewModelScope,
        // so it outlives this call.
        combine(
            recentlyViewedProducts.asFlow(),
            viewModel.bookmarkRepository.observeBookmarkedProducts() as kotlinx.coroutines.flow.Flow<Map<String?, Any>>,
        ) { _, bookmarks ->
            updateState(RecommendationTypes.RecentlyViewed, recentlyViewedProducts, bookmarks)
        }
            .flowOn(Dispatchers.Default)
            .distinctUntilChanged()
            .catch { e -> Log.e("RecommendationLoader", "Failed to load recommendations", e) }
            .launchIn(viewModel.viewModelScope)
    }

    fun updateMostBought(products: List<Product>, bookmarks: Map<String?, Any>) {
        updateState(RecommendationTypes.NostoMostBought, products, bookmarks)
    }

    /**
     * A product is marked bookmarked when its id maps to a non-null value in bookmarks.
     */
    private fun updateState(recommendationType: RecommendationTypes, products: List<Product>, bookmarks: Map<String?, Any>) {
        viewModel.homepageState.updateAndGet { currentState ->
            val recommendedList = ProductRecommendationTypes(
                moduleConfig.id,
                recommendationType,
                moduleType = moduleConfig.moduleType,
            ) to products.map { product ->
                viewModel.productStateMapper.createProductState(
                    product,
                    bookmarks[product.id] != null,
                    null,
                    null,
                    false,
                    null,
                )
            }
            when (layoutType) {
                HomepageLayout.PRIMARY -> (currentState as PrimarySectionState).copy(
                    recommendedListState = currentState.recommendedListState + recommendedList,
                )

                HomepageLayout.SECONDARY -> (currentState as SecondarySectionState).copy(
                    recommendedListState = currentState.recommendedListState + recommendedList,
                )

                HomepageLayout.MULTI -> (currentState as MultiSectionState).copy(
                    recommendedListState = currentState.recommendedListState + recommendedList,
                )
            }
        }
    }
}
