/*
 * Holds the home screen's state in one flow of HomepageState that starts as Loading and is
 * otherwise treated as the primary, secondary or multi section state. launchHomepage hands the
 * load to HomepageLoadCoroutine. loadModules takes the module list for one layout and starts a
 * coroutine in viewModelScope for each recommendation, bookmark row, blog carousel,
 * Instagram-backed grid and category module; image carousels and filled custom image grids are
 * written into the state straight away. Those direct writes copy the current section state and
 * merge in a map keyed by module uuid. filterVisibleModules decides which modules are shown,
 * setProductState records the product the share URL is built from, and toggleWishlistItem flips a
 * product's bookmark.
 */
package com.dorravex.android.ui.home

import app.homepage.HomepageLayout
import app.homepage.HomepageState
import app.homepage.MultiSectionState
import app.homepage.PrimarySectionState
import app.homepage.SecondarySectionState
import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.ScreenRenderer
import blogs.BlogsRepository
import app.category.worker.ImageCarouselImageConfig
import app.filter.paging.ProductPagesRepository
import category.cache.CategoryRepository
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.config.VisibilityCondition
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VBlogPostCarousel
import com.dorravex.model.vlayout.VCategoriesCarousel
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VImageCarousel
import com.dorravex.model.vlayout.VProductGrid
import com.dorravex.model.vlayout.VProductRecommendations
import app.product2.ConfigRepository
import app.product2.PriceFormatter
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import pricing.CurrencyHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.plp.ProductBookmarks
import app.plp.ProductStateMapper
import app.pdp.ProductRecommendationTypes
import app.cart.SearchRepository
import timber.log.Timber
import wishlist.BookmarkRepository

@SuppressLint("CheckResult")
class HomeViewModel(
    vennSharedPreferences: VennSharedPreferences,
    bookmarkRepository: ProductBookmarks,
    shopifySharedPreferences: ShopifySharedPreferences,
    recentlyViewedRepository: ConfigRepository,
    vennConfig: VennConfig,
    productsService: ProductPagesRepository,
    basketRepository: ScreenRenderer,
    instagramPostsService: SearchRepository,
    categoriesService: CategoryRepository,
    productStateMapper: ProductStateMapper,
    blogsRepository: BlogsRepository,
    wishlistRepository: BookmarkRepository,
    currencyHandler: CurrencyHandler,
    localFormat: PriceFormatter
) : ViewModel() {
    val instagramPostsService: SearchRepository
    val vennSharedPreferences: VennSharedPreferences
        get() = field
    val bookmarkRepository: ProductBookmarks
    val shopifySharedPreferences: ShopifySharedPreferences
    val recentlyViewedRepository: ConfigRepository
    val vennConfig: VennConfig
    val productsService: ProductPagesRepository
    val basketRepository: ScreenRenderer
    val categoriesService: CategoryRepository
    val productStateMapper: ProductStateMapper
    val blogsRepository: BlogsRepository
    val wishlistRepository: BookmarkRepository
    val homepageState: MutableStateFlow<HomepageState> =
        MutableStateFlow(HomepageState.Loading)
    val homepageStateFlow: StateFlow<HomepageState> = homepageState

    /**
     * Kotlin requires each val declared above without an initialiser to be assigned exactly once
     * here; currencyHandler and localFormat are constructor parameters only and are not kept as
     * properties.
     */
    init {
        this.vennSharedPreferences = vennSharedPreferences
        this.bookmarkRepository = bookmarkRepository
        this.shopifySharedPreferences = shopifySharedPreferences
        this.recentlyViewedRepository = recentlyViewedRepository
        this.vennConfig = vennConfig
        this.productsService = productsService
        this.basketRepository = basketRepository
        this.instagramPostsService = instagramPostsService
        this.categoriesService = categoriesService
        this.productStateMapper = productStateMapper
        this.blogsRepository = blogsRepository
        this.wishlistRepository = wishlistRepository
    }

    /**
     * Reads the homepage (the secondary one when [isSecondary]) into the state and starts its
     * modules' loads, in the view model's scope (HomepageLoadCoroutine).
     */
    fun launchHomepage(isSecondary: Boolean) {
        viewModelScope.launch { app.homepage.HomepageLoadCoroutine(isSecondary, this@HomeViewModel)() }
    }

    /**
     * Must run while homepageState already holds the section state that matches layout, because
     * every direct write below casts to that type and a mismatch throws ClassCastException; in
     * practice the state stays Loading until that point.
     */
    fun loadModules(modules: List<ModuleConfig>, layout: HomepageLayout) {
        // Only these three module types can become product requests; every other type is dealt
        // with in the passes further down.
        val newRecommendations = modules
            .filter { module ->
                module.moduleType === ModuleType.VProductRecommendations
                        || module.moduleType === ModuleType.VProductGrid
                        || module.moduleType === ModuleType.VCategoryRow
            }

        // mapNotNull drops the modules that give no usable request: a VProductRecommendations
        // module with no recommendationType, or a VCategoryRow module with no categoryId.
        val recommendations = newRecommendations.mapNotNull { module ->
            if (module.moduleType === ModuleType.VProductRecommendations) {
                // The module type decides which attribute class newAttributes is cast to, so a
                // module whose attributes don't match its declared type throws here and aborts the
                // whole call.
                val recommendationType = (module.newAttributes as VProductRecommendations).recommendationType
                if (recommendationType != null) ProductRecommendationTypes(
                    id = module.uuid,
                    recommendationType = recommendationType,
                    tagPrefixes = (module.newAttributes as? VProductRecommendations)?.tagPrefixes,
                    type = module.moduleType
                ) else null
            } else if (module.moduleType === ModuleType.VProductGrid) {
                // A product grid with no recommendationType falls back to Category, so it needs a
                // categoryId, or the dispatch below launches nothing for it.
                val valueConfig = module.newAttributes as VProductGrid
                ProductRecommendationTypes(
                    id = module.uuid,
                    type = module.moduleType,
                    recommendationType = valueConfig.recommendationType ?: RecommendationTypes.Category,
                    categoryId = (module.newAttributes as? VProductGrid)?.categoryId
                )
            } else if (module.moduleType === ModuleType.VCategoryRow) {
                val newAttributes = module.newAttributes as VCategoryRow
                val categoryId = newAttributes.categoryId
                if (categoryId != null) {
                    ProductRecommendationTypes(
                        id = module.uuid,
                        recommendationType = if (categoryId == "recentlyViewed") RecommendationTypes.RecentlyViewed else RecommendationTypes.Category,
                        type = module.moduleType,
                        categoryId = categoryId
                    )
                } else {
                    null
                }
            } else null
        }

        // Each request gets its own IO coroutine, so requests load in parallel and finish in no
        // set order; request types with no branch here are ignored.
        recommendations.forEach { request ->
            when (request.recommendationType) {
                RecommendationTypes.RecentlyViewed -> try {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadRecentlyViewedProducts(layout, request)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                RecommendationTypes.Bookmark -> try {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadBookmarkedProducts(layout, request)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
                RecommendationTypes.Category -> {
                    val categoryId = request.categoryId
                    // A Category request with a null categoryId is skipped silently, for example a
                    // VProductGrid with neither a recommendationType nor a categoryId.
                    if (categoryId != null) {
                        try {
                            viewModelScope.launch(Dispatchers.IO) {
                                loadCategoryProducts(categoryId, layout, request)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
                else -> {}
            }
        }

        // Bookmark rows are not turned into recommendation requests; each row module is passed
        // whole to loadBookmarksRow.
        val bookmarkRows = modules.filter { it.moduleType === ModuleType.VBookmarksRow }

        // A failed launch stops the remaining bookmark rows from loading.
        try {
            bookmarkRows.forEach { module ->
                if (module.moduleType === ModuleType.VBookmarksRow) {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadBookmarksRow(layout, module)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        mutableMapOf<String, List<ImageCarouselImageConfig>>()

        // Carousel configs are built here on the calling thread, so they reach the state before
        // any of the launched loaders have run.
        modules.filter { it.moduleType === ModuleType.VImageCarousel }.forEach { module ->
            if (module.moduleType === ModuleType.VImageCarousel) {
                val config = module.newAttributes as VImageCarousel

                // A carousel with no images adds no entry to the state.
                if (config.images.isNotEmpty()) {
                    // Builds one config per image. With three images, two links and no imageWidth,
                    // entries 0 and 1 get their own links, entry 2 gets the default LinkConfig,
                    // and every entry has width 0.
                    val newImageConfigs = mutableMapOf(
                        module.uuid to List((module.newAttributes as VImageCarousel).images.size) { idx ->
                            val imageWidth = (module.newAttributes as VImageCarousel).imageWidth ?: 0
                            val linkConfig = config.links?.getOrNull(idx) ?: LinkConfig("")
                            val imageUrl = config.images.getOrNull(idx) ?: ""

                            ImageCarouselImageConfig(
                                imageWidth,
                                linkConfig,
                                imageUrl,
                                module.newAttributes as VImageCarousel
                            )
                        }
                    )

                    // Map + map returns a new map in which a key from the right side wins, so a
                    // second module with the same uuid replaces the first module's carousel entry
                    // and does not add to it.
                    homepageState.update { oldState ->
                        when (layout) {
                            HomepageLayout.PRIMARY -> {
                                val primary = oldState as PrimarySectionState
                                primary.copy(
                                    imageCarouselConfigs = primary.imageCarouselConfigs + newImageConfigs
                                )
                            }
                            HomepageLayout.SECONDARY -> {
                                val secondary = oldState as SecondarySectionState
                                secondary.copy(
                                    imageCarouselConfigs = secondary.imageCarouselConfigs + newImageConfigs
                                )
                            }
                            HomepageLayout.MULTI -> {
                                val multi = oldState as MultiSectionState
                                multi.copy(
                                    imageCarouselConfigs = multi.imageCarouselConfigs + newImageConfigs
                                )
                            }
                        }
                    }
                }
            }
        }

        val imageConfigList = modules.filter { it.moduleType === ModuleType.VCustomImageGrid }

        imageConfigList.forEach { module ->
            if (module.moduleType === ModuleType.VCustomImageGrid) {
                val config = module.newAttributes as VCustomImageGrid

                // A grid with its own image URLs is stored at once. A grid without them is loaded
                // from Instagram only when both the service and the username are set; otherwise
                // nothing is stored for it.
                if (config.imageUrls.isNotEmpty()) {
                    homepageState.update { oldState ->
                        when (layout) {
                            HomepageLayout.PRIMARY -> {
                                val primary = oldState as PrimarySectionState
                                primary.copy(
                                    customImageGridList = primary.customImageGridList +
                                        mutableMapOf(module.uuid to config.generateCustomImageGridList())
                                )
                            }
                            HomepageLayout.SECONDARY -> {
                                val secondary = oldState as SecondarySectionState
                                secondary.copy(
                                    customImageGridList = secondary.customImageGridList +
                                        mutableMapOf(module.uuid to config.generateCustomImageGridList())
                                )
                            }
                            HomepageLayout.MULTI -> {
                                val multi = oldState as MultiSectionState
                                multi.copy(
                                    customImageGridList = multi.customImageGridList +
                                        mutableMapOf(module.uuid to config.generateCustomImageGridList())
                                )
                            }
                        }
                    }
                } else if (config.instagramService != null && config.instagramServiceUsername != null) {
                    // Unlike the other loaders this one is launched without Dispatchers.IO, so
                    // loadInstagramPosts starts on viewModelScope's default dispatcher.
                    viewModelScope.launch {
                        loadInstagramPosts(config, layout, module)
                    }
                }
            }
        }

        // Each blog carousel gets its own IO coroutine that receives both its parsed config and
        // the module.
        val blogCarouselList = modules.filter { it.moduleType === ModuleType.VBlogPostCarousel }

        blogCarouselList.forEach { module ->
            if (module.moduleType === ModuleType.VBlogPostCarousel) {
                val config = module.newAttributes as VBlogPostCarousel
                try {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadBlogPosts(config, layout, module)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }

        try {
            // Category grids supply categoryPairIds and category carousels supply categoryIds;
            // both are passed to loadCategories as one list, together with the module so the
            // result can be matched to it.
            modules.filter { it.moduleType === ModuleType.VCategoryGrid || it.moduleType === ModuleType.VCategoriesCarousel }
                .forEach { module ->
                    val categories =
                        if (module.moduleType === ModuleType.VCategoryGrid) (module.newAttributes as VCategoryGrid).categoryPairIds
                        else if (module.moduleType === ModuleType.VCategoriesCarousel) (module.newAttributes as VCategoriesCarousel).categoryIds
                        else emptyList()
                    viewModelScope.launch(Dispatchers.IO) {
                        loadCategories(categories, layout, module)
                    }
                }
        } catch (e: Exception) {
            Timber.e(e)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    // Keeps modules without a visibility condition and those whose condition currently holds.
    suspend fun filterVisibleModules(modules: List<ModuleConfig>): List<ModuleConfig> {
        // Conditions are checked one module at a time with no caching, so two modules that both
        // need recently viewed products make two repository reads.
        return modules.filter { module ->
            when (module.visibilityCondition) {
                // Bookmarks come from the repository held by bookmarkRepository, not from
                // wishlistRepository.
                VisibilityCondition.BookmarksRequired -> bookmarkRepository.repository.getBookmarks().isNotEmpty()
                VisibilityCondition.LogInRequired -> shopifySharedPreferences.isLoggedIn()
                // Because withContext suspends here, this function must be called from a
                // coroutine; the read moves to IO and the result comes back to the caller's
                // dispatcher.
                VisibilityCondition.RecentlyViewedProductsNotEmpty -> {
                    val recentlyViewed =
                        withContext(Dispatchers.IO) { recentlyViewedRepository.getRecentlyViewedProducts() }
                    recentlyViewed.isNotEmpty()
                }
                else -> true
            }
        }
    }

    /**
     * Read on demand from the current state value, so it reflects whatever setProductState stored
     * most recently; Loading or no selected product gives null.
     */
    val productShareUrl: String?
        get() {
            val productUrl = when (homepageStateFlow.value) {
                is PrimarySectionState ->
                    (homepageStateFlow.value as PrimarySectionState).selectedProductState?.productUrl
                is SecondarySectionState ->
                    (homepageStateFlow.value as SecondarySectionState).selectedProductState?.productUrl
                is MultiSectionState ->
                    (homepageStateFlow.value as MultiSectionState).selectedProductState?.productUrl
                else -> null
            }

            return productUrl?.let { urlSuffix ->
                "https://" + (vennConfig.getStoreConfig().shareUrl ?: vennConfig.getStoreConfig().storeUrl) + urlSuffix
            }
        }

    /**
     * Has no effect while the state is Loading or another non-section state, because those pass
     * through unchanged.
     */
    fun setProductState(state: ProductState?) {
        homepageState.update { layout ->
            when (layout) {
                is PrimarySectionState -> layout.copy(selectedProductState = state)
                is SecondarySectionState -> layout.copy(selectedProductState = state)
                is MultiSectionState -> layout.copy(selectedProductState = state)
                else -> layout
            }
        }
    }

    /**
     * Only the first variation's id is sent, or null when the product has no variations; other
     * variations are never bookmarked from here.
     */
    fun toggleWishlistItem(productState: ProductState) {
        wishlistRepository.toggleBookmark(
            productState.id,
            productState.variations.firstOrNull()?.id
        )
    }
}
