package com.dorravex.presentation.plp

import analytics.ProductFeed
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.basket.ScreenRenderer
import bookmarks.BookmarkRepository
import category.cache.CategoryRepository
import com.dorravex.model.api.Category
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.ProductCardOrientation
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.filter.FilterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.plp.BrowseKey
import app.plp.CategoryKey
import app.plp.NostoKey
import productlist.NostoPlacementType
import app.plp.ProductBookmarks
import productlist.ProductListKey
import app.plp.ProductStateMapper
import productlist.QueryState
import app.plp.SearchKey
import app.plp.ViewState
import app.filter.paging.CategoryQuery
import app.filter.paging.BrowseQuery as ChangeListener
import products.InteractionListener
import app.filter.paging.ProductPager
import app.filter.paging.ProductPagesRepository
import app.filter.paging.RecommendedQuery
import app.filter.paging.TrendingNowQuery
import timber.log.Timber

class ProductsListViewModel(
    internal val vennConfig: VennConfig,
    private val productStateMapper: ProductStateMapper,
    internal val basketRepository: ScreenRenderer,
    private val bookmarkRepository: BookmarkRepository,
    internal val filterOptionsService: FilterRepository,
    private val pagedProductsHelpers: ProductPager,
    internal val productsService: ProductPagesRepository,
    private val bookmarksServiceV2: ProductBookmarks,
    internal val vennSharedPreferences: VennSharedPreferences,
    private val categoriesService: CategoryRepository,
    internal val analytics: ProductFeed
) : ViewModel() {

    /**
     * The arguments are positional and follow ViewState's constructor order, so reordering its
     * parameters silently changes this initial state.
     */
    internal val mutableState = MutableStateFlow(
        ViewState(
            true, "", null, ProductCardOrientation.VERTICAL, false, 0, emptyList(),
            null, null, null, null, null
        )
    )
    val state: StateFlow<ViewState> = mutableState

    val products = MutableStateFlow(PagingData.empty<ProductState>())

    /** Loads the given page of products for the query */
    fun loadProductsPage(page: Int, queryState: QueryState) {
        // Paging analytics are logged in a separate coroutine, so they never delay the page fetch
        // below.
        viewModelScope.launch {
            analytics.logPaging(queryState)
        }
        // The query is resolved inside the coroutine because handleAction suspends when it looks
        // up a category, so its failures are caught and logged there.
        viewModelScope.launch {
            try {
                pagedProductsHelpers.fetchRecommendedProducts(page, handleAction(queryState.key))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /** Maps a product list key to the query its products are loaded with */
    internal suspend fun handleAction(
        key: ProductListKey
    ) = when (key) {
        is SearchKey -> InteractionListener(key.q)
        is BrowseKey -> ChangeListener
        is NostoKey -> when (key.placementType) {
            // For both Nosto placements, the key's single tag is wrapped as a one-element tag
            // list. For example, tag "x" becomes listOf("x").
            NostoPlacementType.TRENDING_NOW -> TrendingNowQuery(
                listOf(
                    key.tag
                )
            )

            NostoPlacementType.RECOMMENDED -> RecommendedQuery(
                listOf(
                    key.tag
                )
            )
        }

        is CategoryKey -> {
            val category = categoriesService.getCategory(key.categoryId)
            // Fall back to a bare category when the loaded one has no handle
            if (category.handle.isNotEmpty()) {
                CategoryQuery(category)
            } else {
                // Only the key's id is carried over, with no other loaded fields.
                CategoryQuery(Category(key.categoryId))
            }
        }

        else -> throw IllegalArgumentException("Unknown product list $key")
    }

    /** The filter tags picked and applied on this list. */
    val filterState = FilterState()

    /** Collects the key's loaded pages into [products] (at most [limit] products) and ends loading. */
    suspend fun observeProducts(key: ProductListKey, limit: Int) {
        val query = handleAction(key)
        productsService.pagesFlow(query).collect { result ->
            val items = result.entry?.pages.orEmpty().flatMap { it.products }.take(limit)
            products.value = PagingData.from(items.map { productStateMapper.createProductState(it, false) })
            mutableState.update { it.copy(isLoading = false, category = query as? CategoryQuery) }
        }
    }

    /** Loads a category key's category: its name is the title, its children the related categories. */
    suspend fun observeCategories(key: ProductListKey) {
        if (key !is CategoryKey) return
        val category = categoriesService.getCategory(key.categoryId)
        mutableState.update {
            it.copy(title = category.name, relatedCategories = category.children, featuredContent = category.featuredContent)
        }
    }
}
