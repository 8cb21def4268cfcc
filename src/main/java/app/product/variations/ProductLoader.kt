/*
 * Subscribes to updates for one product id and hands every emitted result to a new
 * ProductSelectionHandler. load stays suspended while the flow is active.
 */
package app.product.variations

import com.dorravex.android.feature.variationSelector.VariationSelectorViewModel
import kotlinx.coroutines.flow.collectLatest

class ProductLoader(
    private val viewModel: VariationSelectorViewModel,
    private val productId: String,
) {
    suspend fun load() {
        viewModel.productService.observeProduct(productId).collectLatest { result ->
            ProductSelectionHandler(viewModel).handle(result)
        }
    }
}
