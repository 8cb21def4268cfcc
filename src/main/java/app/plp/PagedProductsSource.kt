/*
 * Serves product pages to Android Paging as a PagingSource, and picks the fetch path from the type
 * of the source state it was built with. load runs on the IO dispatcher, asks fetchPagedProducts
 * for the requested key (or the initial key), and works out the next key from the last page
 * returned. Idle, trending and recommended sources build one page with null where category and
 * search pass the pager's next cursor. Search loads at the first key also report success or
 * failure to analytics.
 */
package app.plp

import androidx.paging.PagingSource.LoadParams

import analytics.ProductFeedMarker
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.filter.paging.CategoryQuery
import app.filter.paging.Cursor as CursorValue
import app.filter.paging.FilterOptionPages
import app.filter.paging.IdleState
import app.filter.paging.NumberValue
import app.filter.paging.PageKey
import app.filter.paging.ProductPage
import app.filter.paging.ProductPager
import app.filter.paging.ProductPagesRepository
import app.filter.paging.RecommendedQuery
import app.filter.paging.SearchQuery
import app.filter.paging.StateBase
import app.filter.paging.TrendingNowQuery
import config.AppConfig
import config.AppSharedPreferences
import app.filter3.ProductFilterOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.analytics8.FirebaseAnalyticsTracker

class PagedProductsSource(
    val pagedProductsHelpers: ProductPager,
    val productsService: ProductPagesRepository,
    val vennConfig: AppConfig,
    val vennSharedPreferences: AppSharedPreferences,
    val source: StateBase,
    val filter: ProductFilterOptions,
    val analytics: ProductFeedMarker,
) : PagingSource<PageKey, ProductPage>() {
    private val ioDispatcher = Dispatchers.IO

    private val _searchQuery = MutableStateFlow("")
    /**
     * Computed once at construction: NumberValue(0) for a search source when page-based search is
     * enabled, otherwise an empty CursorValue; fetchPagedProducts falls back to it when load gets
     * a null key.
     */
    internal val initialCursor: PageKey? = createInitialCursor(vennConfig, source)

    /**
     * Read only by the idle-state branch, as the count passed with the recently viewed list.
     */
    var pageSize = 10

    companion object {
        /**
         * Kept in the companion so the property initializer and getRefreshKey derive the start key
         * the same way.
         */
        private fun createInitialCursor(vennConfig: AppConfig, source: StateBase): PageKey =
            if (vennConfig.infoConfig.usePageBasedSearch && source is SearchQuery)
                NumberValue(0)
            else
                CursorValue("")
    }

    /**
     * Ignores the anchor position in state, so every refresh reloads from the first page.
     */
    override fun getRefreshKey(state: PagingState<PageKey, ProductPage>): PageKey? =
        createInitialCursor(vennConfig, source)

    override suspend fun load(params: LoadParams<PageKey>): LoadResult<PageKey, ProductPage> =
        withContext(ioDispatcher) {
            // Failures and unmatched source types both reach here as an empty list, so load yields
            // an empty Page, not an error.
            val pages = fetchPagedProducts(source, filter, params.key)?.pages.orEmpty()
            val lastPage = pages.lastOrNull()
            // Page-based search advances by number, cursor-based paging follows the returned cursor
            val nextKey = when (val key = lastPage?.key) {
                is NumberValue -> if (lastPage?.products.isNullOrEmpty()) null else NumberValue(key.value + 1)
                is CursorValue -> lastPage?.nextPageCursor?.let { CursorValue(it) }
                else -> null
            }
            // prevKey is always null, so pages are only appended going forward.
            LoadResult.Page(data = pages, prevKey = null, nextKey = nextKey)
        }

    internal suspend fun fetchPagedProducts(
        source: StateBase,
        filter: ProductFilterOptions,
        cursor: PageKey?
    ): FilterOptionPages? {
        return try {
            val key = cursor ?: initialCursor ?: return null

            when (source) {
                is IdleState -> {
                    val recentlyViewed = vennSharedPreferences.recentlyViewed
                    val ensuredProducts = productsService.ensureProducts(pageSize, recentlyViewed)

                    val pages = listOf(ProductPage(key, ensuredProducts, null))
                    FilterOptionPages(filter, pages, null)
                }

                is TrendingNowQuery -> {
                    val products = app.filter.paging.PagedProductsLoader(source, productsService).invoke()
                    val pages = listOf(ProductPage(key, products.products, null))
                    FilterOptionPages(filter, pages, null)
                }

                is RecommendedQuery -> {
                    val products = app.filter.paging.PagedProductsCoroutine(source, productsService)
                    val pages = listOf(ProductPage(key, products.products, null))
                    FilterOptionPages(filter, pages, null)
                }

                is CategoryQuery -> {
                    val products = pagedProductsHelpers.fetchProductPage(key, source, filter)
                    val pages = listOf(ProductPage(key, products.products, products.nextCursor))
                    FilterOptionPages(filter, pages, null)
                }

                is SearchQuery -> {
                    val products = pagedProductsHelpers.fetchProductPage(key, source, filter)

                    // Track analytics based on cursor type
                    if ((key is NumberValue && key.value == 0) || (key is CursorValue && key.value == "")) {
                        if (products.products.isEmpty()) {
                            (analytics as FirebaseAnalyticsTracker).trackSearchFailed(source.query)
                        } else {
                            (analytics as FirebaseAnalyticsTracker).trackSearch(source.query)
                        }
                    }

                    val pages = listOf(ProductPage(key, products.products, products.nextCursor))
                    // Only the search branch passes a product total; every other branch passes
                    // null.
                    FilterOptionPages(filter, pages, products.totalProducts)
                }
                else -> null
            }
        } catch (e: Exception) {
            // Logs the error and returns the filter with no pages, which load turns into an empty
            // page with a null next key.
            Timber.e(e)
            FilterOptionPages(filter, emptyList(), null)
        }
    }
}
