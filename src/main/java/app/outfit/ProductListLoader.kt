/*
 * Fetches products for a list of ids through the host's products service and rebuilds the host's
 * product container with one ProductCardView per product. The container is cleared before new
 * cards are added, so calling load again replaces the list rather than appending to it.
 */
package app.outfit

import android.widget.LinearLayout
import kotlin.coroutines.cancellation.CancellationException
import common.dp
import com.dorravex.model.api.product.Product

class ProductListLoader(
    private val host: OutfitPickerView,
    private val productIds: List<String>,
) {
    suspend fun load() {
        // A failed lookup counts as no products, so the container is still cleared and left empty;
        // cancellation is rethrown.
        val products = try {
            host.productsService.resolveHandles(productIds)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList<Product>()
        }
        val binding = host.binding
        binding.productsContainer.removeAllViews()
        products.forEach { product ->
            val card = ProductCardView(host.context)
            val params = LinearLayout.LayoutParams(-1, -2)
            params.topMargin = 26.dp
            params.setMarginStart(26.dp)
            params.setMarginEnd(26.dp)
            // The card is attached before setupWithProduct, so its lazy view model lookup can walk
            // up from the card's parents to a hosting fragment.
            binding.productsContainer.addView(card, params)
            card.setupWithProduct(product)
        }
    }
}
