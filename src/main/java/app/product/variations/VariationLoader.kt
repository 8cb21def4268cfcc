/*
 * Requests a restock notification for one product variation with shouldNotify set to true. Each
 * emitted result goes to a new ResultErrorHandler, which chooses between the onFailure callback
 * and an error in state.
 */
package app.product.variations

import com.dorravex.android.feature.variationSelector.VariationSelectorViewModel
import kotlinx.coroutines.flow.collectLatest

class VariationLoader(
    private val viewModel: VariationSelectorViewModel,
    private val productId: String,
    private val variationId: String,
    private val onFailure: () -> Unit,
) {
    suspend fun load() {
        viewModel.restockNotificationsRepository.updateNotification(
            productId,
            variationId,
            shouldNotify = true,
        ).collectLatest { result ->
            ResultErrorHandler(viewModel, productId, onFailure).handle(result)
        }
    }
}
