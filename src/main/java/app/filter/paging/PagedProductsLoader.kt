/*
 * Loads a trending query's products: ids come from the service's stored lists or a fetch, looked
 * up by type when there are no tags and by a tag-built key otherwise, then resolved through
 * ensureProducts.
 */
package app.filter.paging

import app.cart.ApolloListRepository
import com.dorravex.model.api.product.PagedProducts

internal class PagedProductsLoader(
    private val offset: TrendingNowQuery,
    private val repository: ProductPagesRepository,
) {
    suspend operator fun invoke(): PagedProducts {
        // A failed cast throws, which loadPage's catch turns into an empty entry.
        val service = repository.mostBoughtProductsService as ApolloListRepository
        val ids = when {
            offset.tags.isEmpty() -> {
                service.idsByType[10] ?: service.fetchIdsByType(10)
            }
            else -> {
                val key = service.buildCacheKey(10, offset.tags)
                service.idsByKey[key] ?: service.fetchIdsByKey(offset.tags, 10)
            }
        }
        val products = repository.ensureProducts(20, ids)
        return PagedProducts(products, null)
    }
}
