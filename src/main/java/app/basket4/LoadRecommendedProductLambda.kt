/*
 * Loads the recommended product by its id, maps it to a product state and posts that state to the
 * view model's view events.
 */
package app.basket4

import com.dorravex.model.theme.basket.BasketRecommendedProduct
import com.dorravex.ui.basket.BasketViewModel
import timber.log.Timber

internal class LoadRecommendedProductLambda(
    private val viewModel: BasketViewModel,
    private val recommendedProduct: BasketRecommendedProduct
) {
    suspend operator fun invoke() {
        try {
            // Fetch the recommended product and publish its state
            val product = viewModel.apiEndpoint.fetchUser(
                recommendedProduct.productId.orEmpty()
            ) ?: return
            // Reached only when the fetch returned a product. A null result exits without posting,
            // and exceptions are logged instead.
            viewModel.viewEvents.postValue(
                viewModel.productStateMapper.createProductState(product, false)
            )
        } catch (e: Exception) {
            Timber.c(e)
        }
    }
}
