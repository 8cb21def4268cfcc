package products

import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductRepository
import app.filter.paging.StateBase
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/*
 * The product lists of a query as the basket's upsells and the buy-again screen read them.
 */

/**
 * The products of the query's cached pages, in page order; the first page is loaded when the
 * flow starts without one, and the list is emitted again as pages load.
 */
fun ProductPagesRepository.getProducts(query: StateBase): Flow<List<Product>> =
    cachedPages
        .onStart { if (cachedPages.value[query] == null) refreshCache(query) }
        .map { pages -> pages[query]?.firstOrNull()?.pages?.flatMap { it.products }.orEmpty() }
        .distinctUntilChanged()

/** The products of the query's pages, as the buy-again screen names them. */
fun ProductPagesRepository.observeProducts(query: StateBase): Flow<List<Product>> = getProducts(query)

/** Loads the basket theme's recommended product into the product cache, where its card finds it. */
suspend fun ProductRepository.fetchRecommendedProducts(recommended: BasketRecommendedProduct) {
    productsService.ensureProducts(null, listOfNotNull(recommended.productId))
}
