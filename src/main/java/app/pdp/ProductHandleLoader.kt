/*
 * Fetches a product page by handle and locale and hands each result to the view model's
 * onProductPageLoaded.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import kotlinx.coroutines.flow.collectLatest

internal class ProductHandleLoader(
    private val viewModel: ModularProductViewModel,
    private val productHandle: String,
    private val locale: String
) {

    suspend fun load() {
        // replace removes every "/products/" occurrence, not only a leading one, so
        // "/products/red-shoe" becomes "red-shoe".
        viewModel.productRepository.fetchProductPage(productHandle.replace("/products/", ""), locale)
            .collectLatest { result ->
                viewModel.onProductPageLoaded(result)
            }
    }
}
