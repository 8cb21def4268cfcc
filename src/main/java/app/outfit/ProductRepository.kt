/*
 * Fetches products for the recently viewed ids stored in preferences, doing both the preference
 * read and the product call on the IO dispatcher.
 */
package app.outfit

import app.filter.paging.ProductPagesRepository
import app.product2.ConfigRepository
import app.product2.DispatcherProvider
import app.product2.VennSharedPreferences
import kotlinx.coroutines.withContext

class ProductRepository(
    private val vennSharedPreferences: VennSharedPreferences,
    private val productsService: ProductPagesRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ConfigRepository {
    override suspend fun fetchProducts() = withContext(kotlinx.coroutines.Dispatchers.IO) {
        val recentlyViewedIds = vennSharedPreferences.getRecentlyViewed()
        // size is passed as null and ids in stored order, and the result of ensureProducts becomes
        // the return value of fetchProducts.
        productsService.ensureProducts(size = null, ids = recentlyViewedIds)
    }
}
