/*
 * Observes one product through the view model's product service and feeds each emission to a
 * single OnQuantityUpdatedListener, cancelling unfinished handling when a newer emission arrives.
 */
package app.restock

import com.dorravex.android.feature.restock.RestockViewModel
import kotlinx.coroutines.flow.collectLatest

internal class LoadRestockVariations(
    private val viewModel: RestockViewModel,
    private val productId: String
) {
    suspend operator fun invoke() {
        val collector = OnQuantityUpdatedListener(viewModel)
        viewModel
            .productService
            .observeProduct(productId)
            .collectLatest { collector(it) }
    }
}
