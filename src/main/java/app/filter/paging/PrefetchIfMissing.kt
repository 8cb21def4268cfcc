/*
 * Refreshes the cache before collection starts, but only for a search query that has no cached
 * entry at all.
 */
package app.filter.paging

import kotlinx.coroutines.flow.FlowCollector

internal class PrefetchIfMissing(
    private val repository: ProductPagesRepository,
    private val key: StateBase,
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        if (key is SearchQuery && repository.cachedPages.value[key] == null) {
            repository.refreshCache(key)
        }
    }
}
