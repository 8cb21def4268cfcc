/*
 * Adds one unit of a loaded product's first variation to the basket, then sets a fresh tote-added
 * event on the basket state once the add has returned.
 */
package app.basket4

import com.dorravex.model.api.product.Product
import com.dorravex.ui.basket.BasketViewModel
import kotlinx.coroutines.flow.update

internal class AddProductVariationLambda(
    private val viewModel: BasketViewModel
) {
    suspend operator fun invoke(result: Result<Product?>) {
        // A failed result or a null product returns here, so nothing is added and no event is
        // sent.
        val product = result.getOrNull() ?: return
        // Add the first variation of this product
        val variationId =
            product.variations.first().variationId
        // Needs at least one variation, or first() throws.
        viewModel.basketRepository.addToBasket(
            product = product,
            variationId = variationId,
            quantity = 1,
            null,
            null
        )
        viewModel._basketState.update { it.copy(toteAddedEvent = androidx.appcompat.app.OneShotEvent(Unit)) }
    }
}
