package com.dorravex.android.ui.home

import app.homepage.BlogCarouselLoader
import app.homepage.CategoryProductsLoader
import app.homepage.HomepageLayout
import app.homepage.ListStateUpdater
import app.homepage.ModuleConfigCollectCoroutine
import app.homepage.MultiSectionState
import app.homepage.PrimarySectionState
import app.homepage.SecondarySectionState
import app.homepage.RecommendationLoader
import app.homepage.SafeGridLoader
import app.pdp.ProductRecommendationTypes
import app.plp.ProductBookmarks
import bookmarks.BookmarkRepository
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.vlayout.VBlogPostCarousel
import com.dorravex.model.vlayout.VCustomImageGrid
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

/*
 * The homepage view model's module loads under the names loadModules calls; each runs the
 * module's loader from app.homepage, which writes the module's entry into the homepage state.
 */

/** A homepage recommendation request under the names the homepage builds it by. */
fun ProductRecommendationTypes(
    id: String,
    recommendationType: RecommendationTypes,
    tagPrefixes: List<String>? = null,
    type: ModuleType,
    categoryId: String? = null,
): ProductRecommendationTypes =
    ProductRecommendationTypes(id, recommendationType, tagPrefixes, type, categoryId)

/** The request's recommendation type. */
val ProductRecommendationTypes.recommendationType: RecommendationTypes
    get() = type

/** The stored bookmarks behind the bookmarked-products stream. */
val ProductBookmarks.repository: BookmarkRepository
    get() = bookmarkRepository

internal suspend fun HomeViewModel.loadRecentlyViewedProducts(
    layout: HomepageLayout,
    request: ProductRecommendationTypes,
) = RecommendationLoader(this, layout, request).load()

internal suspend fun HomeViewModel.loadBookmarksRow(layout: HomepageLayout, module: ModuleConfig) =
    ModuleConfigCollectCoroutine(this, layout, module)

internal suspend fun HomeViewModel.loadInstagramPosts(
    config: VCustomImageGrid,
    layout: HomepageLayout,
    module: ModuleConfig,
) = SafeGridLoader(this, config, layout, module).load()

internal suspend fun HomeViewModel.loadBlogPosts(
    config: VBlogPostCarousel,
    layout: HomepageLayout,
    module: ModuleConfig,
) = coroutineScope { BlogCarouselLoader(config, this@loadBlogPosts, layout, module)(this) }

internal suspend fun HomeViewModel.loadCategories(
    categories: List<String>,
    layout: HomepageLayout,
    module: ModuleConfig,
) = coroutineScope { ListStateUpdater(this@loadCategories, categories, layout, module)(this) }

internal suspend fun HomeViewModel.loadCategoryProducts(
    categoryId: String,
    layout: HomepageLayout,
    request: ProductRecommendationTypes,
) = coroutineScope { CategoryProductsLoader(this@loadCategoryProducts, categoryId, layout, request)(this) }

/**
 * A recommendation row of the bookmarked products: the products of the stored bookmarks, in
 * bookmark order, put into the homepage state under the row's entry.
 */
internal suspend fun HomeViewModel.loadBookmarkedProducts(
    layout: HomepageLayout,
    request: ProductRecommendationTypes,
) {
    val ids = bookmarkRepository.bookmarkRepository.getBookmarks().map { it.productId }
    val products = productsService.ensureProducts(ids.size, ids)
    val key = ProductRecommendationTypes(request.uuid, RecommendationTypes.Bookmark, null, request.moduleType)
    val states = ids.mapNotNull { id -> products.firstOrNull { it.id == id } }
        .map { productStateMapper.createProductState(it, true) }
    // The state must already be the variant that matches the layout, or the cast throws.
    homepageState.update { state ->
        when (layout) {
            HomepageLayout.PRIMARY -> (state as PrimarySectionState).copy(
                recommendedListState = state.recommendedListState + (key to states),
            )

            HomepageLayout.SECONDARY -> (state as SecondarySectionState).copy(
                recommendedListState = state.recommendedListState + (key to states),
            )

            HomepageLayout.MULTI -> (state as MultiSectionState).copy(
                recommendedListState = state.recommendedListState + (key to states),
            )
        }
    }
}
