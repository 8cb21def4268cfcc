package orders

import app.shopify.ShopifyProductRepository
import app.shopify.fetchProducts
import com.dorravex.model.api.product.Product

/**
 * Products from the customer's earlier orders (the buy-again list), fetched from the backend's
 * products-from-orders endpoint by ShopifyProductRepository.
 */
interface PaymentService {

    /** The products bought with [email] that carry [tag]; empty when the backend has none. */
    suspend fun fetchOrderProducts(email: String, tag: String): List<Product> =
        (this as ShopifyProductRepository).fetchProducts(email, tag).orEmpty()

    /** The same list, as the push-topic worker asks for it. */
    suspend fun getPurchasedProducts(email: String, tag: String): List<Product> =
        fetchOrderProducts(email, tag)
}
