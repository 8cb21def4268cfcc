/*
 * Caches product pages per source key and filter options in a shared StateFlow, and loads more
 * pages and products for them. loadPage derives the next page key from the last cached page and
 * fetches one page by a path chosen from the key's type. It returns that entry without storing it.
 * pagesFlow joins the cache with the source's filter options and refreshes the cache when new
 * options have no entry. ensureProducts and resolveHandles reuse products already held in pages or
 * loadedHandles before fetching, and reset empties both stores.
 */
package app.filter.paging

import app.filter.FilterRepository
import app.network2.VennApiClient
import app.product2.DispatcherProvider
import app.product2.InteractionListener
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.di.InfoConfigRepository2
import app.filter3.ProductFilterOptions
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArraySet

class ProductPagesRepository(
    private val filterOptionsServiceV2: FilterRepository,
    private val pagedProductsHelpers: ProductPager,
    internal val vennEndpoint: VennApiClient,
    private val dispatcherProvider: DispatcherProvider,
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    internal val productRecommendationsService: SettingsEntryMarker,
    val mostBoughtProductsService: SettingsItemMarker,
) : InteractionListener {
    /**
     * Entries under a key are found by filter options equality, the first match winning; each new
     * map value reaches every pagesFlow observer.
     */
    val cachedPages = MutableStateFlow<Map<StateBase, List<FilterOptionPages>>>(emptyMap())
    /**
     * Products fetched by resolveHandles; findCachedProducts searches them along with page
     * products.
     */
    internal val loadedHandles = CopyOnWriteArraySet<Product>()
    val mutex = Mutex()

    /**
     * Loads the page after the last cached one for this key and options, or the first page when
     * there is no entry; the result is returned, not written to cachedPages.
     */
    suspend fun loadPage(
        key: StateBase,
        filterOptions: ProductFilterOptions,
    ): FilterOptionPages? {
        val lastPage = cachedPages.value[key]
            ?.firstOrNull { it.filterOptions == filterOptions }
            ?.pages?.let {
                it.lastOrNull()
            }
        // Example: cursor "3" with a NumberValue default becomes NumberValue(3); cursor "3" with a
        // Cursor default, or "abc" with either default, stays a Cursor.
        val pageKey = if (lastPage != null) {
            // A cached page without a cursor has no further pages to load
            val cursor = lastPage.cursorOrNull() ?: return null
            cursor.toIntOrNull()
                ?.takeIf { defaultSource(vennConfig, key) is NumberValue }
                ?.let { NumberValue(it) }
                ?: Cursor(cursor)
        } else {
            defaultSource(vennConfig, key)
        }

        // A failed load yields an entry with no pages rather than null, which PagesResult reports
        // as an error; cancellation is rethrown.
        return try {
            when {
                // IdleState, TrendingNowQuery and RecommendedQuery each build a single page with a
                // null cursor and no search total.
                key is IdleState -> {
                    val handles = vennSharedPreferences.getRecentlyViewed()
                    val products = ensureProducts(20, handles)
                    FilterOptionPages(
                        filterOptions = filterOptions,
                        pages = listOf(ProductPage(pageKey, products, null)),
                        searchTotalProducts = null,
                    )
                }

                key is TrendingNowQuery -> {
                    val page = coroutineScope {
                        PagedProductsLoader(key, this@ProductPagesRepository).invoke()
                    }
                    FilterOptionPages(
                        filterOptions = filterOptions,
                        pages = listOf(ProductPage(pageKey, page.products, null)),
                        searchTotalProducts = null,
                    )
                }

                key is RecommendedQuery -> {
                    val page = coroutineScope {
                        PagedProductsCoroutine(key, this@ProductPagesRepository)
                    }
                    FilterOptionPages(
                        filterOptions = filterOptions,
                        pages = listOf(ProductPage(pageKey, page.products, null)),
                        searchTotalProducts = null,
                    )
                }

                // Only the search branch keeps the fetched total; the else branch drops it.
                key is SearchQuery -> {
                    val page = pagedProductsHelpers.fetchProductPage(pageKey, key, filterOptions)
                    FilterOptionPages(filterOptions, listOf(ProductPage(pageKey, page.products, page.nextCursor)), page.totalProducts)
                }

                else -> {
                    val page = pagedProductsHelpers.fetchProductPage(pageKey, key, filterOptions)
                    FilterOptionPages(
                        filterOptions = filterOptions,
                        pages = listOf(ProductPage(pageKey, page.products, page.nextCursor)),
                        searchTotalProducts = null,
                    )
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            FilterOptionPages(
                filterOptions = filterOptions,
                pages = emptyList(),
                searchTotalProducts = null,
            )
        }
    }

    /**
     * Runs SelectionUpdater on the io dispatcher and suspends until it finishes.
     */
    suspend fun refreshCache(key: StateBase) {
        withContext(dispatcherProvider.io) {
            SelectionUpdater(this@ProductPagesRepository, key).invoke()
        }
    }

    /**
     * Returns the cached products for the given product ids when all of them are
     * cached, otherwise loads them.
     */
    suspend fun ensureProducts(size: Int?, ids: List<String>): List<Product> {
        // Any mismatch, such as duplicate ids ["a","a"] with one cached product, forces a
        // load; empty ids return an empty list at once.
        val cached = findCachedProducts { it.id in ids }
        // The cached list keeps cache order, not the order of ids, unlike resolveHandles.
        if (cached.size == ids.size) return cached
        // The size is passed to ChunkedPageLoader as its chunk size, 20 when null.
        val perChunk = size ?: 20
        return coroutineScope {
            ChunkedPageLoader(ids, perChunk, this@ProductPagesRepository).invoke(this)
        }
    }

    /**
     * Any size mismatch fetches all handles, and fetched products join loadedHandles so later
     * lookups find them; a null fetch result yields an empty list.
     */
    suspend fun resolveHandles(handles: List<String>): List<Product> {
        val fromCache = findCachedProducts { it.handle in handles }
        val products = if (fromCache.size == handles.size) {
            fromCache
        } else {
            vennEndpoint.fetchByCodes(handles).orEmpty().also { loadedHandles.addAll(it) }
        }
        // The result follows the order of handles, drops handles with no product and repeats a
        // product for a repeated handle.
        return handles.mapNotNull { handle -> products.find { it.handle == handle } }
    }

    /**
     * The three flattens go from keys to entries to pages to products; distinctBy keeps the first
     * copy per id, so a page product wins over its loadedHandles copy.
     */
    fun findCachedProducts(predicate: (Product) -> Boolean): List<Product> {
        return cachedPages.value.values
            .asSequence()
            .map { groups -> groups.map { it.pages.map { page -> page.products } } }
            .flatten()
            .flatten()
            .flatten()
            .plus(loadedHandles)
            .distinctBy { it.id }
            .filter { predicate(it) }
            .toList()
    }

    /**
     * Emits a PagesResult of the current options and their cached entry, null when missing. flowOn
     * moves the options and combine work to io, while the onStart prefetch runs in the collector's
     * context and finishes before the options flow is collected.
     */
    fun pagesFlow(source: StateBase): Flow<PagesResult> {
        fun createFilterFlow(): Flow<ProductFilterOptions> = when (source) {
            is SearchQuery -> filterOptionsServiceV2.getFilterFlow(source.query).asStateFlow()
            is CategoryQuery -> filterOptionsServiceV2.getFilterFlow(source.category.id).asStateFlow()
            else -> flow { EmitDefaultFilter().invoke(this) }
        }
        // Each new options value checks the cache, so a filter change with no matching entry
        // triggers refreshCache.
        val optionsFlow = createFilterFlow()
            .onEach { CachedPagesCheck(this, source).invoke(it) }
        // combine waits for a first options value; cachedPages, as a StateFlow, always has one.
        return combine(
            cachedPages,
            optionsFlow,
        ) { pages, filterOptions -> PagesResult(filterOptions, pages[source]?.firstOrNull { it.filterOptions == filterOptions }) }
            .distinctUntilChanged()
            .flowOn(dispatcherProvider.io)
            .onStart { PrefetchIfMissing(this@ProductPagesRepository, source).invoke(this) }
    }

    /**
     * The filter options that a source's pages are loaded with: the published options of its
     * search query or category, else the default options.
     */
    fun sourceFlow(source: StateBase): Flow<ProductFilterOptions> = when (source) {
        is SearchQuery -> filterOptionsServiceV2.getFilterFlow(source.query)
        is CategoryQuery -> filterOptionsServiceV2.getFilterFlow(source.category.id)
        else -> flow { EmitDefaultFilter().invoke(this) }
    }

    /**
     * A running pagesFlow then emits a null entry but refreshes only when its options change.
     */
    override fun reset() {
        cachedPages.value = emptyMap()
        loadedHandles.clear()
    }

    companion object {
        /**
         * NumberValue(0) comes only when page-based search is on, the key is a SearchQuery and
         * useFiltersV2 equals false; every other case gives a Cursor. loadPage calls this before
         * its try, so a failed cast reaches loadPage's caller.
         */
        fun defaultSource(vennConfig: VennConfig, key: StateBase): PageKey = when {
            (vennConfig as InfoConfigRepository2).infoConfig.usePageBasedSearch
                    && key is SearchQuery
                    && (vennConfig as InfoConfigRepository2).infoConfig.useFiltersV2 == false -> NumberValue(0)
            else -> Cursor("")
        }
    }
}
