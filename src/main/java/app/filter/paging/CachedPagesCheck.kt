/*
 * Asks the repository to refresh a source key's cache when no cached entry for that key matches
 * the given filter options.
 */
package app.filter.paging

import app.filter3.ProductFilterOptions

internal class CachedPagesCheck(
    private val repository: ProductPagesRepository,
    private val key: StateBase,
) {
    suspend operator fun invoke(filterOptions: ProductFilterOptions) {
        val cached = repository.cachedPages.value[key]
            ?.firstOrNull { it.filterOptions == filterOptions }
        if (cached == null) {
            repository.refreshCache(key)
        }
    }
}
