package app.product2

import com.dorravex.model.api.product.Product

/** Loads the products the customer viewed recently (implemented by app.outfit.ProductRepository). */
interface ConfigRepository {

    suspend fun fetchProducts(): List<Product>

    suspend fun getRecentlyViewedProducts(): List<Product> = fetchProducts()
}
