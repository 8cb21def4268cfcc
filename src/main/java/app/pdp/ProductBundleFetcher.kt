/*
 * Collects the product flow from vennEndpoint and hands each emitted response to a fresh
 * BundleProductsUpdater.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.flow.collectLatest

class ProductBundleFetcher(
    val viewModel: ModularProductViewModel,
    val productId: String,
) {
    suspend operator fun invoke() {
        // collectLatest cancels an update that is still running when a newer emission arrives.
        viewModel.productRepository.vennEndpoint
            .observeProduct(productId)
            .collectLatest { BundleProductsUpdater(viewModel).invoke(it) }
    }
}
