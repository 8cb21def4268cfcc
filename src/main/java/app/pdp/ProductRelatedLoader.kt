/*
 * Ensures the given products are loaded, then recomputes shop-the-look products from them on every
 * state emission and applies each result through ProductRecommendationTypes.updateShopTheLook.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal class ProductRelatedLoader(
    private val viewModel: ModularProductViewModel,
    private val productIds: List<String>,
    private val collector: ProductRecommendationTypes
) {

    suspend fun load() {
        // The products are fetched once before observing, so every later state change reuses this
        // same list.
        val products = viewModel.productPagesRepository.ensureProducts(null, productIds)
        viewModel.stateSource.observe()
            .map { state -> ProductRecommendationTypes.shopTheLookProducts(viewModel, products, state) }
            .collectLatest {
                ProductRecommendationTypes.updateShopTheLook(viewModel, it, collector)
            }
    }

}
