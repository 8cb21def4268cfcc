package app.story

import app.network2.VennApiClient
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.FlowCollector

/** Loads the recommended products of each collection and emits them grouped per collection. */
class ProductRecommendationsLoader(
    private val tags: List<String>,
    private val productsApi: VennApiClient,
    private val groupedPaged: MutableList<List<Product>>,
) : suspend (FlowCollector<List<List<Product>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<List<Product>>>) {
        // Zero tags also take this path and emit one empty list.
        if (tags.size != 1) {
            // Null pages or product lists are skipped. With tags a, b, c and b returning nothing,
            // c lands at index min(2, 1) = 1.
            tags.forEachIndexed { index, tag ->
                val paged = productsApi.searchProducts(tag, "RECOMMENDED", "", emptyMap())
                // Collections without products leave gaps, so never insert past the end.
                paged?.products?.let { groupedPaged.add(minOf(index, groupedPaged.size), it) }
            }
        } else {
            val paged = productsApi.searchProducts(tags.first(), "RECOMMENDED", "", emptyMap())
            paged?.products?.let { groupedPaged.add(it) }
            collector.emit(groupedPaged)
        }
        collector.emit(groupedPaged)
    }
}
