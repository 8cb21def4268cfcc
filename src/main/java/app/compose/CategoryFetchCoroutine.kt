package app.compose

import app.homepage.HomepageLayout
import app.homepage.MultiSectionState
import app.homepage.PrimarySectionState
import app.homepage.SecondarySectionState
import app.pdp.CategoryFilter
import app.pdp.ProductRecommendationTypes
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.Category
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.RecommendationTypes
import kotlinx.coroutines.flow.update

/**
 * A homepage category row's update: each time the category's products or the basket change, the
 * row's products are put into the homepage state as product states, under the row's
 * recommendation entry for that category.
 */
class CategoryFetchCoroutine(
    private val viewModel: HomeViewModel,
    private val layout: HomepageLayout,
    private val filter: CategoryFilter,
    private val categoryId: String,
    private val category: Category,
) : suspend (List<Product>, List<BasketItem>) -> Unit {

    override suspend operator fun invoke(products: List<Product>, basket: List<BasketItem>) {
        val key = ProductRecommendationTypes(
            filter.uuid,
            RecommendationTypes.Category,
            null,
            filter.moduleType,
            categoryId,
            category.name,
        )
        val bookmarks = viewModel.bookmarkRepository.bookmarkRepository
        val states = products.map { product ->
            viewModel.productStateMapper.createProductState(product, bookmarks.containsProduct(product.id))
        }
        // The state must already be the variant that matches the layout, or the cast throws.
        viewModel.homepageState.update { state ->
            when (layout) {
                HomepageLayout.PRIMARY -> (state as PrimarySectionState).copy(
                    recommendedListState = state.recommendedListState + (key to states),
                )

                HomepageLayout.SECONDARY -> (state as SecondarySectionState).copy(
                    recommendedListState = state.recommendedListState + (key to states),
                )

                HomepageLayout.MULTI -> (state as MultiSectionState).copy(
                    recommendedListState = state.recommendedListState + (key to states),
                )
            }
        }
    }
}
