/*
 * Emits the default filter options once into the collector it is given.
 */
package app.filter.paging

import app.filter3.ProductFilterOptions
import kotlinx.coroutines.flow.FlowCollector

internal class EmitDefaultFilter {
    suspend operator fun invoke(collector: FlowCollector<ProductFilterOptions>) {
        collector.emit(ProductFilterOptions.DEFAULT)
    }
}
