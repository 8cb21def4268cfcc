package app.filter.paging

import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.sync.withLock

/**
 * Loads the page for [filterKey] under the lock and merges it into the cached pages, then
 * refreshes the cache when all loaded pages are empty but the last one has a cursor, or when
 * the latest cached entry holds two pages and the last one has a cursor.
 */
private suspend fun ProductPagesRepository.updateSelection(filterKey: FilterKey) {
    // Reading, merging and emitting happen under the lock so concurrent loads cannot overwrite
    // each other's merges.
    val loaded = mutex.withLock {
        val snapshot = sourceFlow(filterKey).asFlowable().awaitFirst()
        // Works on a copy; the whole map is emitted even when no page loaded.
        val current = cachedPages.value.toMutableMap()
        val newPage = loadPage(filterKey, snapshot)
        if (newPage != null) {
            val newSnapshot = newPage.filterOptions
            if (filterKey !in current) {
                current[filterKey] = listOf(newPage)
            } else {
                // A page group with the same filter options gets the new pages appended; otherwise
                // the group is added.
                val merged = if (current[filterKey]?.firstOrNull { it.filterOptions == newSnapshot } == null) {
                    current[filterKey]?.let { it + newPage }
                } else {
                    current[filterKey]?.map { page ->
                        if (page.filterOptions == newSnapshot) {
                            FilterOptionPages(
                                page.filterOptions,
                                page.pages + newPage.pages,
                                page.searchTotalProducts
                            )
                        } else {
                            page
                        }
                    }
                }
                current[filterKey] = merged ?: listOf(newPage)
            }
        }
        cachedPages.emit(current)
        newPage
    }
    // An empty result whose last page still has a cursor triggers a refresh and skips the check
    // below.
    if (loaded?.pages?.all { it.products.isEmpty() } == true &&
        (loaded.pages.lastOrNull()?.cursorOrNull().let { !it.isNullOrEmpty() })
    ) {
        refreshCache(filterKey)
        return
    }
    // This check reads the latest cached group, not only what was just loaded.
    cachedPages.value[filterKey]?.lastOrNull()?.let { last ->
        val filterPage = last.pages
        if (filterPage != null &&
            filterPage.size == 2 &&
            last.pages?.lastOrNull()?.cursorOrNull() != null
        ) {
            refreshCache(filterKey)
        }
    }
}

/**
 * The refresh that ProductPagesRepository.refreshCache starts for one source key: loads the key's
 * next page for its current filter options and merges it into the cached pages.
 */
internal class SelectionUpdater(
    private val repository: ProductPagesRepository,
    private val filterKey: FilterKey,
) {
    suspend operator fun invoke() = repository.updateSelection(filterKey)
}
