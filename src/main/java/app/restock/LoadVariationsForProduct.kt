/*
 * Removes every restock notification for the given product and passes each repository result to
 * HandleRestockResult, which runs onRestockRemoved on success or stores an error.
 */
package app.restock

import com.dorravex.android.feature.restock.RestockViewModel
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.collectLatest

internal class LoadVariationsForProduct(
    private val productState: ProductState?,
    private val viewModel: RestockViewModel,
    private val onRestockRemoved: () -> Unit
) {
    suspend operator fun invoke() {
        // With no product there is nothing to remove, and onRestockRemoved never runs.
        if (productState == null) return
        val resultCallback = HandleRestockResult(viewModel, onRestockRemoved)
        viewModel.restockNotificationsRepository
            .removeAllNotifications(productState.id)
            .collectLatest { resultCallback(it) }
    }
}
