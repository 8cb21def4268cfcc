/*
 * Observes the configured gift product and hands each emission to AddProductVariationLambda, which
 * adds its first variation.
 */
package app.basket4

import com.dorravex.model.config.GiftProductConfig
import com.dorravex.ui.basket.BasketViewModel
import kotlinx.coroutines.flow.collectLatest

internal class LoadBasketProductLambda(
    private val viewModel: BasketViewModel,
    private val config: GiftProductConfig
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished add when a newer emission arrives.
        viewModel.productService
            .observeProduct(config.productId.orEmpty())
            .collectLatest { productResult ->
                AddProductVariationLambda(viewModel)(productResult)
            }
    }
}
