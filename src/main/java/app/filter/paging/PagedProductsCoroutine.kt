package app.filter.paging

import app.recommendations.ProductRecommendationsRepository
import com.dorravex.model.api.product.PagedProducts

internal suspend fun PagedProductsCoroutine(
    facetKey: RecommendedQuery,
    repo: ProductPagesRepository
): PagedProducts {
    // Unchecked cast that throws ClassCastException if the repository holds any other service
    // type.
    val service = repo.productRecommendationsService as ProductRecommendationsRepository
    val ids: List<String>
    // Cached ids are used when present, otherwise they are loaded from the service.
    if (facetKey.tags.isEmpty()) {
        // With empty tags the lookup keys only on the count 10.
        ids = service.idsById[10] ?: service.loadIdsForIndex(10)
    } else {
        val cacheKey = service.cacheKey(10, facetKey.tags)
        ids = service.idsByKey[cacheKey] ?: service.loadAndCacheIds(facetKey.tags, 10)
    }
    val items = repo.ensureProducts(20, ids)
    return PagedProducts(items, null)
}
