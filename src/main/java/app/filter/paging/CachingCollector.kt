/*
 * Forwards each result to the wrapped collector, but first adds every non-null successful product
 * to the repository's loaded handles. Failures and null products pass through without being
 * recorded.
 */
package app.filter.paging

import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.FlowCollector

class CachingCollector(
    private val upstreamFlow: FlowCollector<Result<Product?>>,
    private val cache: ProductRepository,
    private val index: Int
) : FlowCollector<Result<Product?>> {
    override suspend fun emit(value: Result<Product?>) {
        value.onSuccess { product ->
            if (product != null) {
                cache.productsService.loadedHandles.addAll(listOf(product))
            }
        }
        // The value is forwarded only after it is recorded, so downstream never sees a product
        // that is not yet in the loaded handles.
        upstreamFlow.emit(value)
    }
}
