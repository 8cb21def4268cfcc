/*
 * Turns raw basket items into ProductBasketItem entries carrying product data and a wishlist flag,
 * then drops entries whose requested quantity exceeds the variation's quantity. BasketItemMapper
 * blocks its calling thread while BasketManager fetches every product, then pairs each item with
 * its product by ID. BasketQuantityFilter works on the mapper's output type and writes the reduced
 * quantity back to basketRepository as a side effect while filtering.
 */
package app.basket

import com.dorravex.model.api.BasketItem
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.functions.Function

class BasketItemMapper(private val basketManager: BasketManager) : Function<List<BasketItem>, List<ProductBasketItem>> {
    override fun apply(basket: List<BasketItem>): List<ProductBasketItem> {
        // runBlocking holds the Rx thread until the suspend fetch returns, because apply must
        // return synchronously.
        val products = runBlocking { basketManager.fetchBasketProducts(basket) }

        // Items whose product could not be found are skipped
        return basket.mapNotNull { basketItem ->
            val product = products.firstOrNull { p -> p.id == basketItem.productId }
                ?: return@mapNotNull null

            // The first product with a matching ID wins, and wishlist membership is checked once
            // per kept item.
            ProductBasketItem(
                product = product,
                variationId = basketItem.variationId,
                quantity = basketItem.quantity,
                isInWishlist = basketManager.bookmarkRepository.containsProduct(product.id),
                sellingPlanId = basketItem.sellingPlanId,
                note = basketItem.note,
                bundleProduct = basketItem.bundleProduct
            )
        }
    }
}

class BasketQuantityFilter(private val basketManager: BasketManager) : Function<List<ProductBasketItem>, List<ProductBasketItem>> {
    override fun apply(productBasketItems: List<ProductBasketItem>): List<ProductBasketItem> =
        productBasketItems.filter { item ->
            val quantity = item.productVariationConfig.quantity
            // More requested than available: store the available quantity and leave the item out
            if (item.quantity > quantity) {
                // Example: 5 requested, variation quantity 3, so 3 is stored and the item is left
                // out of this emission.
                basketManager.basketRepository.updateQuantity(
                    item.product.id,
                    item.variationId,
                    quantity,
                    sellingPlanId = item.sellingPlanId,
                    bundleProduct = item.bundleProduct
                )
                false
            } else {
                true
            }
        }
}
