/*
 * Wraps one product as a flow block that, when invoked with a collector, emits that product once
 * as a successful result.
 */
package app.filter.paging

import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.FlowCollector

class CacheProductEmitter(private val product: Product) : suspend (FlowCollector<Result<Product>>) -> Unit {
    override suspend fun invoke(upstream: FlowCollector<Result<Product>>) {
        upstream.emit(Result.success(product))
    }
}
