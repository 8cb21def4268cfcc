package app.basket4

import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.product.Product
import com.dorravex.ui.basket.BasketViewModel

/**
 * The product of every basket line, paired with the line, in basket order; lines whose product
 * can't be found are left out. Products already cached are not fetched again.
 */
internal suspend fun BasketViewModel.loadBasketProducts(basket: List<BasketItem>): List<Pair<Product, BasketItem>> {
    val products = productService.productsService.ensureProducts(20, basket.map { it.productId })
    return basket.mapNotNull { item -> products.firstOrNull { it.id == item.productId }?.let { it to item } }
}
