package app.filter.paging

import app.network2.VennApiClient
import app.ui.compose.ProductHandleQuery
import app.util.result.toResult
import app.util.result.toResultFlow
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Products come from the cache held by productsService when present, otherwise from vennEndpoint.
 */
class ProductRepository(
    val productsService: ProductPagesRepository,
    val vennEndpoint: VennApiClient
) {

    /**
     * Fetches the product page for the given handle and cursor.
     */
    suspend fun fetchProductPage(
        handle: String,
        cursor: String
    ) = vennEndpoint.api.getProductPage(handle, cursor).toResult()

    /**
     * Observes the [Product] with the given id. A cached product is emitted directly;
     * otherwise the product is loaded over the network.
     */
    suspend fun observeProduct(productId: String): Flow<Result<Product>> {
        // The cache is read once, before the flow is built, so later cache changes do not reach
        // this flow.
        val localProduct = getProduct(productId)
        return if (localProduct != null) {
            // Emits the cached snapshot once and completes.
            flow {
                emit(Result.success(localProduct))
            }
        } else {
            vennEndpoint.fetchUser(productId).toResultFlow().map { it }
        }
    }

    /**
     * Observes the [Product] with the given handle. A cached product is emitted directly;
     * otherwise the product is loaded over the network.
     */
    suspend fun observeProductByHandle(productHandle: String): Flow<Result<Product>> {
        // Handle lookups use query kind 6, while id lookups in getProduct use 5.
        val localProduct = productsService.findCachedProducts(ProductHandleQuery(productHandle, 6)).firstOrNull()
        return if (localProduct != null) {
            flow {
                emit(Result.success(localProduct))
            }
        } else {
            vennEndpoint.fetchUserByName(productHandle).toResultFlow().map { it }
        }
    }

    /**
     * Returns the cached [Product] with the given id, if any.
     */
    fun getProduct(productId: String): Product? {
        // Only the first match is used; no match yields null, which sends observeProduct to the
        // network.
        return productsService.findCachedProducts(ProductHandleQuery(productId, 5)).firstOrNull()
    }
}
