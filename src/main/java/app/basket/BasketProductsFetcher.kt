package app.basket

import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.product.Product

/**
 * Fetches the [Product] of every basket item, 20 at a time.
 */
internal suspend fun BasketManager.fetchBasketProducts(basket: List<BasketItem>): List<Product> {
    // Ids follow basket order, and repeated products are included.
    val ids = basket.map { it.productId }
    return productsService.ensureProducts(size = 20, ids = ids)
}
