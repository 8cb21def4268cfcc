/*
 * Drives a product detail page by keeping the whole page in one MutableStateFlow of PdpState,
 * loading a product into it and then filling the page's configured modules. A product arrives
 * through launchProductRequest or loadProduct, which collect the repository's flow into
 * showProduct. The static onProductLoaded then takes the view model and a product state, derives
 * the variation and option selectors, and launches one coroutine per configured module:
 * recommendations, carousels, bookmarks, image grids, reviews, loyalty, blog posts and categories.
 * Those loaders, mostly classes in app/pdp, write back into the same flow through the internal
 * alias properties. User actions update that state with compareAndSet retry loops, and basket
 * answers go out on a shared event flow.
 */
package com.dorravex.android.ui.pdp

import tracking.Analytics
import analytics.ProductFeedMarker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.VennApiClient
import app.basket.ProductActionResult as BasketResult
import app.basket.ScreenRenderer
import flow.BlogsRepositoryImpl
import app.category.worker.ImageCarouselImageConfig
import app.plp.ProductBookmarks
import app.plp.ProductStateMapper
import category.cache.CategoryRepository
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.RecommendationTypes
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationOptionState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.AnimatedCtaState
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
import app.cart.SearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import injection.putList
import app.network2.unwrapNullable
import kotlinx.coroutines.launch
import app.pdp.PdpState
import app.pdp.ProductStatus
import pdp.RecommendationModuleConfig
import app.pdp.StickyButtonState
import app.state.Change as AddToBasketResult
import app.basket2.AddToBasketResult as BasketUpdated
import app.basket2.GoToVariationSelector
import app.state.MultipleOptionsState
import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductRepository
import timber.log.Timber
import app.ui.compose.StateUpdateLambda
import wishlist.BookmarkRepository
import app.pdp.BlogPostCarouselLoader
import app.pdp.BundleFetchLauncher
import app.pdp.CategoryProductsLoader
import app.pdp.InstagramGridLaunch
import app.pdp.ModuleProductsUpdater
import app.pdp.ProductRecommendationTypes
import app.pdp.ProductRelatedLoader
import app.pdp.RelatedImagesLoader
import app.pdp.getRecommendationsViewedProducts
import app.pdp.loadProductTagRecommendations
import app.pdp.updateCtaStateCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

/**
 * Repositories and services come in through the constructor and stay private. The internal ones,
 * and the internal alias getters further down, are what the app/pdp loaders use. currencyHandler
 * is a plain parameter, not a property, so nothing after construction can reach it.
 */
class ModularProductViewModel(
    private val productService: ProductRepository,
    private val productsService: ProductPagesRepository,
    internal val productStateMapper: ProductStateMapper,
    internal val wishlistRepository: BookmarkRepository,
    private val bookmarksServiceV2: ProductBookmarks,
    internal val basketRepository: ScreenRenderer,
    private val vennEndpoint: VennApiClient,
    private val blogsRepositoryImpl: BlogsRepositoryImpl,
    internal val vennConfig: VennConfig,
    private val recentlyViewedRepository: ConfigRepository,
    private val shopifySharedPreferences: ShopifySharedPreferences,
    private val instagramPostsService: SearchRepository,
    private val categoriesService: CategoryRepository,
    private val vennSharedPreferences: VennSharedPreferences,
    currencyHandler: CurrencyHandler,
    private val localFormat: PriceFormatter,
    internal val analytics: Analytics,
    private val gA4Analytics: ProductFeedMarker,
) : ViewModel() {
    /**
     * The single source of page state. It starts with the first argument true, no product, no
     * selection and empty lists and maps for every module. initialState captures this value so
     * that reset() can return to it, and every writer below goes through this flow.
     */
    private val mutableState = MutableStateFlow(
        PdpState(
            true,
            null,
            null,
            null,
            null,
            emptyList(),
            null,
            null,
            emptyMap(),
            null,
            emptyMap(),
            emptyList(),
            ProductStatus.Product,
            emptyList(),
            emptyList(),
            false,
            null,
            emptyMap(),
            emptyMap(),
            emptyMap(),
            emptyMap(),
            emptyMap()
        )
    )
    /**
     * Exposes the same MutableStateFlow object, not a read-only view, so anything holding it can
     * also write to it.
     */
    val currentState = mutableState
    /**
     * Carries one-off events such as basket answers. It has no replay and no buffer, so emit
     * suspends until every current collector has taken the value. An event emitted while nothing
     * collects is dropped.
     */
    private val sharedEvents = MutableSharedFlow<Any>()
    val sharedEventsRef = sharedEvents


    companion object {
        /**
         * Sets up the whole page from one loaded product. It first stores the product with a
         * starting variation, then launches bundle loading and builds the option selectors. It
         * then walks vennConfig.moduleConfigs() once per module family, launching a coroutine for
         * each module that needs remote data and writing static module data straight into the
         * state. The module loads run concurrently and finish in any order. Each merges its own
         * entry into a state map keyed by module uuid or module, so the loads don't overwrite one
         * another.
         */
        @JvmStatic
        fun onProductLoaded(
            viewModel: ModularProductViewModel,
            productState: ProductState,
            variationId: String?
        ) {
            val variations =
                productState.variations
            // A given variationId picks the variation with that id, or null when none has it.
            // Without an id, a product with exactly one variation gets it preselected, and any
            // other count leaves the selection empty. Example: three variations and no id give
            // null.
            val selectedVariationState =
                if (variationId != null) {
                    variations.firstOrNull { it.id == variationId }
                } else {
                    if (variations.size == 1) {
                        variations.firstOrNull()
                    } else {
                        null
                    }
                }
            // Each update reads the state, copies it and writes with compareAndSet. If another
            // coroutine changed the state between the read and the write, compareAndSet fails and
            // the copy is rebuilt from the newer value, so neither write is lost. This copy also
            // sets variationsForSelectedOptions to every variation, which the option builder below
            // reads.
            while (true) {
                val currentState =
                    viewModel.mutableState.value
                val updateResult =
                    currentState.copy(
                        isLoading = false,
                        selectedVariation = selectedVariationState,
                        productState = productState,
                        error = null,
                        selectedOptions =
                            selectedVariationState?.options
                                ?: emptyList(),
                        variationsForSelectedOptions = variations,
                        userInput = false,
                        message = null
                    )
                if (viewModel.mutableState.compareAndSet(currentState, updateResult)) {
                    break
                }
            }
            // Bundle products load in the view model scope on its default main dispatcher. Only a
            // true flag starts them; null and false both skip.
            if (productState.hasBundleProducts == true) {
                val id = productState.id
                viewModel.viewModelScope.launch {
                    viewModel.loadBundleProducts(id)
                }
            }
            // Builds one MultipleOptionsState per option selector, plus a selection map with every
            // selector's name mapped to null, meaning nothing chosen yet. selectOption relies on
            // these keys: the map's size is the selector count, not the count of chosen values.
            // The write also sets selectedVariation back to null, so after this step no variation
            // is selected until options are chosen.
            while (true) {
                val currentState =
                    viewModel.mutableState.value
                val listOfMultipleOptionsStates =
                    ArrayList<MultipleOptionsState>()
                val selectedMultipleOptions = LinkedHashMap<String, String?>()
                val productOptions =
                    viewModel.currentState.value.productState?.options
                // A product with exactly one option gets a selector even if that option has a
                // single value, and its values carry stock flags. With several options, only
                // options with more than one value get a selector, and every value starts as
                // available.
                if (productOptions != null && productOptions.size == 1) {
                    // Each variation is reduced to its option values and stock flag. Example:
                    // variations (S, in stock) and (M, out of stock) give optionValues {S: true,
                    // M: false}. A value that no variation carries maps to null.
                    val variationStock =
                        viewModel.currentState.value.variationsForSelectedOptions.map {
                            Pair(it.options, it.isInStock)
                        }

                    // Stock flag of the first variation carrying each option value
                    val optionValues = viewModel.currentState.value.productState?.options
                        ?.firstOrNull()
                        ?.optionValues
                        ?.associateWith { value ->
                            variationStock
                                .filter { pair -> pair.first.map { it.value }.contains(value) }
                                .map { it.second }
                                .firstOrNull()
                        }

                    // First variation carrying each option value, else the first variation
                    val variationStates = viewModel.currentState.value.productState?.options
                        ?.firstOrNull()
                        ?.optionValues
                        ?.associateWith { value ->
                            val variation = viewModel.currentState.value.productState?.variations
                                ?.firstOrNull { it.options.map { option -> option.value }.contains(value) }
                                ?: viewModel.currentState.value.productState?.variations?.firstOrNull()
                            // This needs at least one variation: with none, both lookups give null
                            // and the !! throws.
                            variation!!
                        }

                    // A product whose first option has no name is keyed under an empty string,
                    // both here and in the selection map.
                    val optionName =
                        viewModel.currentState.value.productState?.options?.firstOrNull()?.optionName
                            ?: ""
                    listOfMultipleOptionsStates.add(
                        MultipleOptionsState(
                            optionName = optionName,
                            optionValues = optionValues!!,
                            optionDisplayDetails = variationStates!!
                        )
                    )
                    selectedMultipleOptions[
                        viewModel.currentState.value.productState?.options?.firstOrNull()?.optionName
                            ?: ""
                    ] = null
                } else {
                    // Display details here match values to variations ignoring case, while the
                    // single-option branch compares exactly. A value that no variation carries
                    // falls back to the first variation, and the !! again needs at least one
                    // variation.
                    val list =
                        viewModel.currentState.value
                            .productState
                            ?.options
                    list?.forEach { option ->
                        if (option.optionValues.size > 1) {
                            listOfMultipleOptionsStates.add(
                                MultipleOptionsState(
                                    optionName = option.optionName,
                                    optionValues = option.optionValues.associateWith { true },
                                    optionDisplayDetails = option.optionValues.associateWith { value ->
                                        (
                                            viewModel.currentState.value.productState
                                                ?.variations
                                                ?.firstOrNull { variation ->
                                                    variation.options.any { variationOption ->
                                                        value.equals(variationOption.value, ignoreCase = true)
                                                    }
                                                } ?: viewModel.currentState.value.productState
                                                ?.variations
                                                ?.firstOrNull()
                                            )!!
                                    }
                                )
                            )
                            selectedMultipleOptions[option.optionName] = null
                        }
                    }
                }
                if (viewModel.mutableState.compareAndSet(
                        currentState,
                        currentState.copy(
                            selectedVariation = null,
                            multipleOptions = listOfMultipleOptionsStates,
                            selectedMultipleOptions = selectedMultipleOptions
                        )
                    )
                ) {
                    break
                }
            }
            // Keeps only the modules that can hold recommendations (product recommendations,
            // product grids, category rows) and turns every other module into null. The mapNotNull
            // below drops those nulls through its else branch.
            val recommendationConfigs =
                viewModel.vennConfig
                    .moduleConfigs()
                    .map { config ->
                        if (config.moduleType == ModuleType.VProductRecommendations ||
                            config.moduleType ==
                            ModuleType.VProductGrid ||
                            config.moduleType ==
                            ModuleType.VCategoryRow
                        ) {
                            config
                        } else {
                            null
                        }
                    }
            // Turns each kept module into a RecommendationModuleConfig. A recommendation module or
            // product grid without a recommendationType produces null and is dropped, and so does
            // a category row without a categoryId. Recommendation modules carry their tagPrefixes,
            // and grids their categoryId.
            val data =
                recommendationConfigs.mapNotNull { config ->
                    val key =
                        if (config?.moduleType ==
                            ModuleType.VProductRecommendations
                        ) {
                            val recommendationType =
                                (config.newAttributes as VProductRecommendations).recommendationType
                            if (recommendationType != null) {
                                val uuid = config.uuid
                                val moduleType = config.moduleType
                                val attributes = config.newAttributes
                                val recommendations = attributes as? VProductRecommendations
                                val tagPrefixes = recommendations?.tagPrefixes
                                RecommendationModuleConfig(uuid, recommendationType, tagPrefixes, moduleType)
                            } else {
                                null
                            }
                        } else if (config?.moduleType ==
                            ModuleType.VProductGrid
                        ) {
                            val recommendationType =
                                (config.newAttributes as VProductGrid).recommendationType
                            if (recommendationType != null) {
                                val uuid = config.uuid
                                val moduleType = config.moduleType
                                val attributes = config.newAttributes
                                val grid = attributes as? VProductGrid
                                val categoryId = grid?.categoryId
                                RecommendationModuleConfig(
                                    uuid = uuid,
                                    recommendationType = recommendationType,
                                    moduleType = moduleType,
                                    categoryId = categoryId
                                )
                            } else {
                                null
                            }
                        } else if (config?.moduleType ==
                            ModuleType.VCategoryRow
                        ) {
                            val categoryId =
                                (config.newAttributes as VCategoryRow).categoryId
                            if (categoryId != null) {
                                val uuid = config.uuid
                                val moduleType = config.moduleType
                                // The categoryId value recentlyViewed selects the recently viewed
                                // row, and any other id selects a category row. Example:
                                // categoryId "shoes" gives RecommendationTypes.Category with
                                // categoryId "shoes".
                                val type =
                                    if (categoryId != "recentlyViewed") {
                                        RecommendationTypes.Category
                                    } else {
                                        RecommendationTypes.RecentlyViewed
                                    }
                                RecommendationModuleConfig(
                                    uuid = uuid,
                                    recommendationType = type,
                                    moduleType = moduleType,
                                    categoryId = categoryId
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    key
                }
            // Starts one IO coroutine per recommendation module, and each loader later writes its
            // own row into the state. Types that need product or module data are skipped when that
            // data is null: tag prefixes, a related category, shop-the-look ids or a category id.
            // Types not listed here start nothing.
            data.forEach { module ->
                when (module.recommendationType) {
                    RecommendationTypes.NostoRelatedProducts -> {
                        val id = productState.id
                        try {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.loadNostoRelatedProducts(id, module)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    // Tag recommendations get the whole product state and the module's tag
                    // prefixes. They start only when prefixes are set.
                    RecommendationTypes.ProductTag -> {
                        val tagPrefixes = module.tagPrefixes
                        if (tagPrefixes != null) {
                            try {
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.loadProductTagRecommendations(productState, tagPrefixes, module)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }

                    RecommendationTypes.RelatedCategory -> {
                        val relatedCategoryId = productState.relatedCategoryId
                        if (relatedCategoryId != null) {
                            try {
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.loadRelatedCategoryProducts(relatedCategoryId, module)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }

                    // Both store-recommendation types use the same loader with the product id.
                    RecommendationTypes.RecommendedShopify,
                    RecommendationTypes.ShopifyLocal -> {
                        val id = productState.id
                        try {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.loadShopifyRecommendations(id, module)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    // Shop the look uses the ids the product itself lists. A product without them
                    // gets no row.
                    RecommendationTypes.ShopTheLook -> {
                        val shopTheLookProductIds = productState.shopTheLookProductIds
                        if (shopTheLookProductIds != null) {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.loadShopTheLookProducts(module, shopTheLookProductIds)
                            }
                        }
                    }

                    RecommendationTypes.NostoMostBought -> {
                        try {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.loadNostoMostBoughtProducts(module)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    // A recently viewed row comes either from a recommendation module of that type
                    // or from a category row whose categoryId is recentlyViewed.
                    RecommendationTypes.RecentlyViewed -> {
                        try {
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.loadRecentlyViewedProducts(module)
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }

                    RecommendationTypes.Category -> {
                        val categoryId = module.categoryId
                        if (categoryId != null) {
                            try {
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.loadCategoryProducts(categoryId, module)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Holds the carousel entries of the module just handled. Each branch below replaces it
            // with a map holding only the current module, and the end of each iteration merges it
            // into the state, so the state gains one entry per carousel uuid.
            var carouselImages: Map<String, List<ImageCarouselImageConfig>> = LinkedHashMap()

            // Keep only the image carousel modules, others become null
            val list = viewModel.vennConfig
                .moduleConfigs()
                .map { config ->
                    if (config.moduleType == ModuleType.VImageCarousel) config else null
                }

            list.forEach { carouselConfig ->
                if (carouselConfig?.moduleType == ModuleType.VImageCarousel) {
                    val carousel = carouselConfig.newAttributes as VImageCarousel
                    // Static images
                    if (carousel.images.isNotEmpty()) {
                        val uuid = carouselConfig.uuid

                        // Static images get one config per image. Each takes the link at the same
                        // index, or an empty-type LinkConfig when the links list is shorter or
                        // null, and width 0 when imageWidth is unset. Example: three images and
                        // one link give three configs, the last two with empty-type links.
                        val imageCarouselConfigs =
                            (carouselConfig.newAttributes as VImageCarousel).let { vImageCarousel ->
                                List(vImageCarousel.images.size) { innerIndex ->
                                    ImageCarouselImageConfig(
                                        (carouselConfig.newAttributes as VImageCarousel).imageWidth
                                            ?: 0,
                                        carousel.links?.getOrNull(innerIndex)
                                            ?: LinkConfig(type = ""),
                                        carousel.images.getOrNull(innerIndex) ?: "",
                                        carouselConfig.newAttributes as VImageCarousel,
                                    )
                                }
                            }

                        carouselImages = mapOf(uuid to imageCarouselConfigs)
                    }
                    // Dynamic images (relatedProducts)
                    else if (carousel.productAttribute == "relatedProducts") {
                        // Builds one product-linked image per related product. Without a selected
                        // border style the page's own product is left out. With one, every related
                        // product stays, and the last argument is true only for the page's own
                        // product.
                        val imageCarouselConfigs = productState.relatedProductIds.mapNotNull { relatedProduct ->
                            if (carousel.selectedBorderStyle == null) {
                                if (productState.id != relatedProduct.productId) {
                                    ImageCarouselImageConfig(
                                        carousel.imageWidth ?: 0,
                                        LinkConfig(
                                            type = "product",
                                            payload = relatedProduct.productId
                                        ),
                                        relatedProduct.image,
                                        carousel,
                                    )
                                } else {
                                    null
                                }
                            } else {
                                ImageCarouselImageConfig(
                                    carousel.imageWidth ?: 0,
                                    LinkConfig(
                                        type = "product",
                                        payload = relatedProduct.productId
                                    ),
                                    relatedProduct.image,
                                    carousel,
                                    productState.id == relatedProduct.productId
                                )
                            }
                        }
                        val uuid = carouselConfig.uuid
                        carouselImages = mapOf(uuid to imageCarouselConfigs)
                    }
                    // Dynamic images (relatedCategory)
                    else if (carousel.productAttribute == "relatedCategory") {
                        // The related-category loader receives carouselImages as it stands at
                        // launch, which still holds the previous carousel's entries if one was
                        // built, and fills this carousel in the background.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.loadRelatedCategoryCarouselImages(
                                productState,
                                carouselImages,
                                carouselConfig,
                                carousel
                            )
                        }
                    }
                    // Dynamic images (metafieldImages)
                    else if (carousel.productAttribute == "metafieldImages") {
                        // The metafield named by imagesMetafieldKey holds the URLs, and an unset
                        // key is looked up as an empty string. Each URL is used as split, without
                        // trimming, and gets an empty-type link.
                        val metaFieldValue =
                            productState.getValueByMetaFieldKey(carousel.imagesMetafieldKey ?: "")

                        // Comma separated image urls
                        val images = metaFieldValue?.split(",")
                        if (images != null && images.isNotEmpty()) {
                            val uuid = carouselConfig.uuid
                            val imageConfigs = images.indices.map { metaFieldIndex ->
                                ImageCarouselImageConfig(
                                    carousel.imageWidth ?: 0,
                                    LinkConfig(type = ""),
                                    images[metaFieldIndex],
                                    carousel,
                                )
                            }
                            carouselImages = mapOf(uuid to imageConfigs)
                        }
                    }
                }
                // Runs once per module in the list, including the null ones, and merges
                // carouselImages into the state. + replaces an existing entry with the same uuid,
                // so re-merging the previous module's map on a non-carousel iteration changes
                // nothing.
                while (true) {
                    val currentState =
                        viewModel.mutableState.value
                    val updateResult = currentState.copy(
                        imageCarouselConfigs =
                            viewModel.mutableState.value.imageCarouselConfigs + carouselImages
                    )
                    if (viewModel.mutableState.compareAndSet(currentState, updateResult)) {
                        break
                    }
                }
            }
            // Each bookmarks row starts its own IO load, and the row lands in bookmarksList under
            // the module's uuid.
            val bookmarksModules =
                viewModel.vennConfig
                    .moduleConfigs()
                    .filter { config ->
                        config.moduleType == ModuleType.VBookmarksRow
                    }
            for (config in bookmarksModules) {
                try {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadBookmarksRow(config)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    // An exception from launch stops this loop, so later bookmarks rows are not
                    // started.
                    break
                }
            }
            val customImageGridModules = viewModel.vennConfig
                .moduleConfigs()
                .map { config ->
                    if (config.moduleType == ModuleType.VCustomImageGrid) {
                        config
                    } else {
                        null
                    }
                }
            // A grid with its own image URLs is stored directly under its uuid, and return@forEach
            // moves on to the next module, so it never reaches the Instagram branch. A grid
            // without URLs loads from Instagram only when both the service and the username are
            // set; otherwise it gets no entry.
            customImageGridModules.forEach { config ->
                if (config?.moduleType == ModuleType.VCustomImageGrid) {
                    val grid = config.newAttributes as VCustomImageGrid
                    if (customImageGridModules.isNotEmpty()) {
                        if (grid.imageUrls.isNotEmpty()) {
                            while (true) {
                                val currentState =
                                    viewModel.mutableState.value
                                val customImageGridList =
                                    viewModel.mutableState.value.customImageGridList
                                val updateResult =
                                    currentState.copy(
                                        customImageGridList =
                                            customImageGridList +
                                                mapOf(config.uuid to grid.generateCustomImageGridList())
                                    )
                                if (viewModel.mutableState.compareAndSet(currentState, updateResult)) {
                                    break
                                }
                            }
                            return@forEach
                        }
                        if (grid.instagramService != null && grid.instagramServiceUsername != null) {
                            viewModel.viewModelScope.launch {
                                viewModel.loadInstagramImages(grid, config)
                            }
                        }
                    }
                }
            }
            val productUrl = productState.productUrl
            val productId = productState.id
            // Reviews load once per product, however many review card modules there are, because
            // only the first such module is looked up. The result lands in judgeMeResponseState.
            val reviewCardsConfig =
                viewModel.vennConfig
                    .moduleConfigs()
                    .firstOrNull {
                        it.moduleType ==
                            ModuleType.VReviewCards
                    }
            if (reviewCardsConfig != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.loadReviews(productUrl, productId)
                }
            }
            val loyaltyCalculatorConfig =
                viewModel.vennConfig
                    .moduleConfigs()
                    .firstOrNull {
                        it.moduleType ==
                            ModuleType.VLoyaltyPointsCalculator
                    }
            // The loyalty summary loads only when a calculator module exists and the app config
            // has loyalty info. It goes to loyaltySummary, not to the page state.
            if (loyaltyCalculatorConfig != null &&
                viewModel.vennConfig.appConfig().loyaltyInfo != null
            ) {
                try {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.loadLoyaltyPoints()
                    }
                } catch (e: Exception) {
                }
            }
            val blogPostModules = viewModel.vennConfig
                .moduleConfigs()
                .filter { it.moduleType == ModuleType.VBlogPostCarousel }
            // Each blog post carousel starts its own IO load with its attributes and module
            // config.
            blogPostModules.forEach { config ->
                if (config.moduleType == ModuleType.VBlogPostCarousel) {
                    val collectionModel = config.newAttributes as VBlogPostCarousel
                    try {
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.loadBlogPosts(collectionModel, config)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
            // Category grids and carousels start last through loadCategoryModules, which reads
            // moduleConfigs on its own.
            viewModel.loadCategoryModules()
        }
    }


    /**
     * Maps products to states for display, flagging wishlist membership and attaching a quantity
     * state. The quantity is looked up under the page's currently selected variation id for every
     * product. With no variation selected, each product gets ProductQuantityState.Unknown.
     */
    fun mapProducts(products: List<Product>): ArrayList<ProductState> {
        val result = ArrayList<ProductState>(products.size)
        for (product in products) {
            val isInWishlist = wishlistRepository.containsProduct(product.id)
            val selectedVariation = currentState.value.selectedVariation
            result.add(
                productStateMapper.createProductState(
                    product,
                    isInWishlist,
                    quantityState(product, selectedVariation?.id)
                )
            )
        }
        return result
    }

    /**
     * Resolves the sticky call-to-action bar. If the product page theme sets any of addToBasket,
     * buyNow or addToWishlist under stickyCta, those values are used as they stand. Otherwise the
     * app config's stickyProductCTAs flag decides. When it is on, label themes are built from the
     * theme's buy-now and add-to-basket button fields, using font type regular and zero sizes,
     * radii and widths where unset. When it is off, every slot is null.
     */
    fun stickyButtonState(): StickyButtonState {
        if (vennConfig.themeConfig().productPageTheme?.stickyCta?.addToBasket == null &&
            vennConfig.themeConfig().productPageTheme?.stickyCta?.buyNow == null &&
            vennConfig.themeConfig().productPageTheme?.stickyCta?.addToWishlist == null
        ) {
            if (vennConfig.appConfig().stickyProductCTAs) {
                // Both built themes are null when the config has no productPageTheme at all, even
                // with the flag on.
                val buyNowTheme = vennConfig.themeConfig().productPageTheme?.let { theme ->
                    LabelTheme(
                        textAlignment = LabelAlignment.Center,
                        textStyle = TextStyle(
                            theme.buyNowButtonFontType ?: "regular",
                            theme.buyNowButtonFontSize ?: 0,
                            theme.buyNowButtonTitleColor?.color ?: "#00FFFFFF",
                            theme.buyNowButtonCapitalized ?: false,
                            null,
                            1.0f,
                            null,
                            null
                        ),
                        padding = Padding(0, 0, 0, 0),
                        borderStyle = BorderStyle(
                            cornerRadius = theme.buyNowButtonCornerRadius ?: 0,
                            color = theme.buyNowButtonBorderColor?.color ?: "#00FFFFFF",
                            width = theme.buyNowButtonBorderWidth ?: 0
                        ),
                        backgroundColor = theme.buyNowButtonColor?.color ?: "#00FFFFFF"
                    )
                }
                val addToBasketTheme = vennConfig.themeConfig().productPageTheme?.let { theme ->
                    LabelTheme(
                        textAlignment = LabelAlignment.Center,
                        textStyle = TextStyle(
                            theme.addToBasketButtonFontType ?: "regular",
                            theme.addToBasketButtonFontSize ?: 0,
                            theme.addToBasketButtonTitleColor?.color ?: "#00FFFFFF",
                            theme.addToBasketButtonCapitalized ?: false,
                            null,
                            1.0f,
                            null,
                            null
                        ),
                        padding = Padding(0, 0, 0, 0),
                        borderStyle = BorderStyle(
                            cornerRadius = theme.addToBasketButtonCornerRadius ?: 0,
                            color = theme.addToBasketButtonBorderColor?.color ?: "#00FFFFFF",
                            width = theme.addToBasketButtonBorderWidth ?: 0
                        ),
                        backgroundColor = theme.addToBasketButtonColor?.color ?: "#00FFFFFF"
                    )
                }
                val quantityPicker = vennConfig.themeConfig().productPageTheme?.stickyCta?.quantityPicker
                val wishlist = vennConfig.themeConfig().productPageTheme?.stickyCta?.wishlist
                val share = vennConfig.themeConfig().productPageTheme?.stickyCta?.share
                // The add-to-wishlist flag is false in this fallback, whatever the theme says.
                return StickyButtonState(buyNowTheme, addToBasketTheme, false, quantityPicker, wishlist, share)
            }
            return StickyButtonState(null, null, false, null, null, null)
        }
        val buyNow = vennConfig.themeConfig().productPageTheme?.stickyCta?.buyNow
        val addToBasket = vennConfig.themeConfig().productPageTheme?.stickyCta?.addToBasket
        val addToWishlist = vennConfig.themeConfig().productPageTheme?.stickyCta?.addToWishlist ?: false
        val quantityPicker = vennConfig.themeConfig().productPageTheme?.stickyCta?.quantityPicker
        val wishlist = vennConfig.themeConfig().productPageTheme?.stickyCta?.wishlist
        val share = vennConfig.themeConfig().productPageTheme?.stickyCta?.share
        return StickyButtonState(buyNow, addToBasket, addToWishlist, quantityPicker, wishlist, share)
    }

    /**
     * Loads by id on the IO dispatcher. The coroutine keeps collecting the product's updates until
     * the view model scope ends, and each emission goes through showProduct.
     */
    fun launchProductRequest(productId: String?, variationId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            sendProductRequest(productId, variationId)
        }
    }

    /**
     * Loads by handle on the main dispatcher. Like the id path, it keeps collecting updates, and a
     * null handle only ends the loading state.
     */
    fun loadProduct(productHandle: String? = null) {
        viewModelScope.launch {
            fetchProduct(productHandle)
        }
    }

    /** Loads the product as [loadProduct] does; the story screen passes no variant. */
    fun loadProduct(productHandle: String?, variantId: String?) = loadProduct(productHandle)

    /** The loaded product's state alone, null until a product has loaded. */
    val productState: kotlinx.coroutines.flow.StateFlow<ProductState?> = kotlinx.coroutines.flow.MutableStateFlow<ProductState?>(null).also { flow ->
        viewModelScope.launch { mutableState.collect { flow.value = it.productState } }
    }

    /**
     * Changes only the selected variation. With none selected, the safe call keeps it null and the
     * write leaves the state as it was.
     */
    fun selectSubscriptionFrequency(subscriptionFrequency: Int?) {
        while (true) {
            val currentState =
                mutableState.value
            val updateResult =
                currentState.copy(
                    selectedVariation =
                        currentState.selectedVariation?.copy(
                            subscriptionFrequency = subscriptionFrequency
                        )
                )
            if (mutableState.compareAndSet(currentState, updateResult)) {
                break
            }
        }
    }

    /**
     * Selects one variation directly. Its options become the selected options and the matching set
     * narrows to just this variation. userInput becomes true, while the load path sets it false.
     */
    fun selectVariation(variationState: ProductVariationState) {
        while (true) {
            val currentState =
                mutableState.value
            val updateResult =
                currentState.copy(
                    selectedVariation = variationState,
                    selectedOptions = variationState.options,
                    variationsForSelectedOptions =
                        listOf(variationState),
                    userInput = true
                )
            if (mutableState.compareAndSet(currentState, updateResult)) {
                break
            }
        }
    }

    /**
     * Suspends for as long as the product flow emits, and passes each Result, success or failure,
     * to updateState unchanged.
     */
    suspend fun observeProduct(productId: String, updateState: StateUpdateLambda) {
        productService
            .observeProduct(productId)
            .collect { updateState(it) }
    }

    /**
     * Loads the one-time-purchase product that a subscription selector names in place of this one
     * and hands its state to updateState.
     */
    suspend fun applyOneTimeOverride(productId: String, updateState: StateUpdateLambda) {
        // Failures are skipped: only successful emissions reach updateState, mapped with the
        // product's bookmark flag and no quantity state.
        productService.observeProduct(productId).collect { result ->
            result.getOrNull()?.let { updateState(productStateMapper.createProductState(it, inWishList = wishlistRepository.containsProduct(it.id))) }
        }
    }


    /**
     * Starts one IO load per category grid or categories carousel: grids pass their
     * categoryPairIds and carousels their categoryIds. The try covers reading the config and
     * casting the attributes. An exception there is logged and stops the remaining modules.
     */
    fun loadCategoryModules() {
        try {
            val categoryModules =
                vennConfig
                    .moduleConfigs()
                    .mapNotNull { config ->
                        config.takeIf {
                            it.moduleType == ModuleType.VCategoryGrid ||
                                it.moduleType ==
                                ModuleType.VCategoriesCarousel
                        }
                    }
            categoryModules.forEach { config ->
                val collectionIds =
                    if (config.moduleType == ModuleType.VCategoryGrid) {
                        (config.newAttributes as VCategoryGrid).categoryPairIds
                    } else if (config.moduleType == ModuleType.VCategoriesCarousel) {
                        (config.newAttributes as VCategoriesCarousel).categoryIds
                    } else {
                        emptyList()
                    }
                viewModelScope.launch(Dispatchers.IO) {
                    loadCategories(collectionIds, config)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Only products that are in stock or can be restocked are toggled; for any other product the
     * call does nothing. The repository toggles with the first variation's id, or null when there
     * are no variations.
     */
    fun toggleWishlist(productState: ProductState) {
        if (!productState.isOutOfStock ||
            productState.isRestockable
        ) {
            wishlistRepository.toggleBookmark(
                productState.id,
                productState.variations.firstOrNull()?.id
            )
            // The stored product state becomes the argument with its wishlist flag flipped, so the
            // state the caller passes replaces the page's product state.
            while (true) {
                val currentState =
                    mutableState.value
                val updateResult =
                    currentState.copy(
                        productState =
                            productState.copy(
                                isInWishlist = productState.isInWishlist.not()
                            )
                    )
                if (mutableState.compareAndSet(currentState, updateResult)) {
                    break
                }
            }
            // Runs after the state write, so updateAnimatedStickyCta reads the product with its
            // new wishlist flag.
            updateAnimatedStickyCta(productState.isInWishlist.not())
        }
    }

    /**
     * Keeps the config order of the three variation selector module types.
     */
    fun variationSelectorModules(): List<ModuleConfig> =
        vennConfig
            .moduleConfigs()
            .filter {
                it.moduleType ==
                    ModuleType.VSingleVariationSelector ||
                    it.moduleType ==
                    ModuleType.VOptionsSelector ||
                    it.moduleType ==
                    ModuleType.VDropdownVariationSelector
            }

    /**
     * Uses the app's shareUrl when it is set, else storeUrl, after the https scheme, then appends
     * the loaded product's productUrl.
     */
    fun shareUrl(): String =
        "https://".plus(
            vennConfig
                .appConfig()
                .shareUrl ?: vennConfig.appConfig().storeUrl
        ).plus(currentState.value.productState?.productUrl)

    /**
     * Without a variation id, the quantity is Unknown. With one, every basket line for this
     * product and variation is summed, the note comes from the last such line, and the variation
     * name falls back to an empty string. Example: lines of 1 and 2 give Known(3, id, name, the
     * second line's note). No matching lines give Known with 0 and a null note.
     */
    fun quantityState(
        product: Product,
        currentVariationId: String?
    ): ProductQuantityState {
        if (currentVariationId != null) {
            val matchingItems =
                (basketRepository as app.basket7.BasketRepository).getBasketItems().filter {
                    it.productId == product.id &&
                        it.variationId == currentVariationId
                }
            val quantity = matchingItems.sumOf { it.quantity }
            val variation =
                product.variations.find {
                    it.variationId == currentVariationId
                }
            val variationName = variation?.variationName ?: ""
            val note = matchingItems.lastOrNull()?.note
            return ProductQuantityState.Known(quantity, currentVariationId, variationName, note)
        }
        return ProductQuantityState.Unknown
    }


    /**
     * Keeps the variations whose option with each selected name has the selected value. If a
     * variation lacks a selected name, null is compared with the value and the variation fails.
     * Example: selecting Size M keeps (Red, M) and (Blue, M). It needs a loaded product, since the
     * !! throws before one loads.
     */
    fun variationsMatching(
        selectedOptions: ArrayList<ProductVariationOptionState>
    ): ArrayList<ProductVariationState> {
        val variations =
            mutableState.value.productState
                ?.variations!!
        return variations.filterTo(ArrayList()) { variation ->
            selectedOptions.all { selected ->
                variation.options.firstOrNull { it.name == selected.name }?.value == selected.value
            }
        }
    }


    /**
     * A product with several variations can't be added directly, so the caller is sent to the
     * variation selector. Otherwise the lowest priced in-stock variation is added, with an empty
     * id when there is none. A state without a product answers NoProduct.
     */
    fun addToBasket(
        quantity: Int,
        productState: ProductState
    ): AddToBasketResult =
        if (productState.variations.size > 1) {
            GoToVariationSelector(productState.id)
        } else {
            val variationId =
                productState.product?.lowestPricedVariationInStock
                    ?.variationId
                    ?: ""
            productState.product?.let {
                BasketUpdated((basketRepository as app.basket7.BasketRepository).addToBasket(it, variationId, quantity))
            } ?: BasketUpdated(BasketResult.NoProduct)
        }


    /**
     * Changes the page quantity by one and never lets a decrease reach zero.
     */
    fun changeQuantity(increase: Boolean) {
        var quantity = currentState.value.productState?.quantity ?: 0
        // The condition reads as: (decrease and the decremented local count is still above 0) or
        // increase. Example: quantity 3 and a decrease leave 2, while quantity 1 and a decrease
        // give local 0, so nothing changes. With no product loaded, the copy stays null.
        if (!increase && --quantity > 0 || increase) {
            while (true) {
                val currentState =
                    mutableState.value
                val updateResult =
                    currentState.copy(
                        productState =
                            currentState.productState?.let {
                                it.copy(
                                    quantity =
                                        if (increase) {
                                            it.quantity + 1
                                        } else {
                                            it.quantity - 1
                                        }
                                )
                            }
                    )
                if (mutableState.compareAndSet(currentState, updateResult)) {
                    break
                }
            }
        }
    }

    /**
     * The selling plan is stored on the selected variation's copy, so selecting another variation
     * replaces it with that variation's own value. With no variation selected, nothing changes.
     */
    fun selectSellingPlan(sellingPlan: SellingPlan) {
        while (true) {
            val currentState =
                mutableState.value
            val updateResult =
                currentState.copy(
                    selectedVariation =
                        currentState.selectedVariation?.copy(
                            selectedSellingPlan = sellingPlan
                        )
                )
            if (mutableState.compareAndSet(currentState, updateResult)) {
                break
            }
        }
    }

    /**
     * Picks the animated button set for the product's stock and wishlist state and plays it. The
     * checks run in order. Sold out and not restockable wins over everything. Next comes
     * in-wishlist, which picks notify when out of stock and cart otherwise. Then out of stock,
     * then the cart set. Example: out of stock, restockable and not in the wishlist gives
     * WishlistNotifyState. The isInWishlist argument is passed on to the animation, not used for
     * the choice.
     */
    fun updateAnimatedStickyCta(isInWishlist: Boolean) {
        val productState =
            currentState.value.productState
        val productPageTheme =
            vennConfig
                .themeConfig()
                .productPageTheme
        val animatedStickyCta = productPageTheme?.animatedStickyCta
        val buttons =
            if (productState != null && productState.isOutOfStock &&
                productState.isRestockable.not()
            ) {
                animatedStickyCta?.get(AnimatedCtaState.WishlistSoldOutState)
            } else if (productState != null && productState.isInWishlist) {
                if (productState.isOutOfStock) {
                    animatedStickyCta?.get(AnimatedCtaState.InWishlistNotifyState)
                } else {
                    animatedStickyCta?.get(AnimatedCtaState.InWishlistCartState)
                }
            } else if (productState != null && productState.isOutOfStock) {
                animatedStickyCta?.get(AnimatedCtaState.WishlistNotifyState)
            } else {
                animatedStickyCta?.get(AnimatedCtaState.WishlistCartState)
            }
        // The animation is launched with shouldDelay false on the main dispatcher, and this call
        // returns before it plays.
        viewModelScope.launch {
            animateStickyCta(
                isInWishlist,
                animatedStickyCta,
                false,
                buttons
            )
        }
    }

    /**
     * Records one option choice and recomputes which option values can still be chosen. While some
     * selectors are unchosen, their values are checked against the in-stock variations that carry
     * all chosen values. Once every selector is chosen, out-of-stock variations are matched
     * against groups of chosen values, and the variation carrying all chosen values becomes
     * selected. Availability is keyed by value text alone, so equal values in two selectors share
     * one flag.
     */
    fun selectOption(
        optionName: String,
        optionValue: String
    ) {
        while (true) {
            val currentState =
                mutableState.value
            val selectedOptions =
                currentState
                    .selectedMultipleOptions
                    .toMutableMap()
            selectedOptions[optionName] = optionValue
            val updateResult =
                currentState.copy(selectedMultipleOptions = selectedOptions)
            if (mutableState.compareAndSet(currentState, updateResult)) {
                break
            }
        }
        // Read again after the write so that the rest works on the map just stored.
        // availableUpdated holds the selectors still without a value.
        val selectedOptions = currentState.value.selectedMultipleOptions
        val availableUpdated =
            currentState.value.multipleOptions.filter {
                selectedOptions[it.optionName] == null
            }
        // Option value -> true when it can't be combined with the current selection
        val unavailableValues = LinkedHashMap<String, Boolean>()
        // All selectors are chosen. Every value starts available, with false meaning not
        // unavailable, before out-of-stock combinations mark some.
        if (availableUpdated.isEmpty()) {
            currentState.value.multipleOptions.forEach { option ->
                option.optionValues.keys.forEach { value ->
                    unavailableValues[value] = false
                }
            }
            // Pairs of selected options to check against out of stock variations
            val combinations = buildList {
                // With two selectors, the groups are both values, then the second value alone,
                // then the second alone again. With three, they are the first two, the first with
                // the third, and the last two. Other selector counts get no groups, so nothing is
                // marked.
                if (selectedOptions.size == 2) {
                    add(listOf(selectedOptions.entries.toList().subList(0, 2).associate { it.key to it.value }))
                    add(listOf(selectedOptions.entries.toList().takeLast(1).associate { it.key to it.value }))
                    add(listOf(selectedOptions.entries.toList().subList(1, 2).associate { it.key to it.value }))
                }
                if (selectedOptions.size == 3) {
                    add(listOf(selectedOptions.entries.toList().subList(0, 2).associate { it.key to it.value }))
                    add(
                        listOf(
                            (selectedOptions.entries.take(1) + selectedOptions.entries.toList().takeLast(1))
                                .associate { it.key to it.value }
                        )
                    )
                    add(listOf(selectedOptions.entries.toList().subList(1, 3).associate { it.key to it.value }))
                }
            }
            // Each group becomes the collection of its chosen values. Example: Red, M and Wool
            // give [Red, M], [Red, Wool] and [M, Wool].
            val selectedValueGroups =
                combinations.map { combination -> combination.map { it.values } }.flatten()
            // Keys each variation by its list of option values. Two variations with the same
            // values collapse into one key, and the later one's stock flag wins.
            val stockByOptionValues =
                currentState.value.productState?.variations?.associate { variation ->
                    variation.options.map { it.value } to variation.isInStock
                }
            if (stockByOptionValues != null) {
                stockByOptionValues.filter { !it.value }.forEach { entry ->
                    val variationValues: Collection<String?> = entry.key
                    // An out-of-stock variation that holds every value of a group marks its first
                    // value outside the group as unavailable. Example: out-of-stock (Red, M,
                    // Cotton) holds the group [Red, M], so Cotton is marked. The group [Red, Wool]
                    // is not held and marks nothing.
                    for (values in selectedValueGroups) {
                        if (variationValues.containsAll(values)) {
                            entry.key.firstOrNull { !values.contains(it) }?.let { unavailableValues[it] = true }
                        }
                    }
                }
            }
        } else {
            // Some selectors are still unchosen. Values of every selector except the one just
            // chosen are reset to available, and the chosen selector's values get no entry here.
            currentState.value.multipleOptions.filter {
                it.optionName != optionName
            }.forEach { option ->
                option.optionValues.keys.forEach { value ->
                    unavailableValues[value] = false
                }
            }
            // Keeps the variations that carry every chosen name and value pair. Unchosen
            // selectors, whose values are null, are left out of the match.
            val matchingVariations =
                currentState.value.productState?.variations?.filter { variation ->
                    variation.options.containsAll(
                        selectedOptions
                            .filter { it.value != null }
                            .map { ProductVariationOptionState(it.key, it.value!!) }
                    )
                }
            val stockByOptionValues =
                matchingVariations?.associate { variation ->
                    variation.options.map { it.value } to variation.isInStock
                }
            val unselectedValues = availableUpdated.map { it.optionValues.keys }.flatten()
            // A value is unavailable when no matching variation that carries it is in stock.
            // Example: with Color Red chosen, (Red, S) in stock and (Red, M) out of stock, S is
            // available and M is unavailable. With no product, stockByOptionValues is null and
            // every value counts as unavailable.
            val availability = unselectedValues.associateWith { value ->
                val inStock =
                    stockByOptionValues
                        ?.filter { it.key.contains(value) }
                        ?.filter { it.value }
                inStock == null || inStock.isEmpty()
            }
            for (entry in availability) {
                unavailableValues[entry.key] = entry.value
            }
        }
        // Flags are written back only when the product has more than one selector. True in
        // optionValues means selectable, so each flag is inverted, and values with no flag keep
        // what they had.
        if (selectedOptions.size > 1) {
            currentState.value.multipleOptions.map { option ->
                val optionValues = option.optionValues.toMutableMap()
                unavailableValues.forEach { (key, value) ->
                    if (optionValues.containsKey(key)) {
                        optionValues[key] = value.not()
                    }
                }
                MultipleOptionsState(
                    optionName = option.optionName,
                    optionValues = optionValues,
                    optionDisplayDetails = option.optionDisplayDetails
                )
            }.let {
                while (true) {
                    val currentState =
                        mutableState.value
                    val updateResult = currentState.copy(multipleOptions = it)
                    if (mutableState.compareAndSet(currentState, updateResult)) {
                        break
                    }
                }
            }
        }
        // Once every selector has a value, the first variation carrying all of them becomes
        // selected, or null when none does.
        if (availableUpdated.isEmpty()) {
            val selectedVariation =
                currentState.value.productState?.variations?.firstOrNull { variation ->
                    variation.options.containsAll(
                        selectedOptions
                            .filter { it.value != null }
                            .map { ProductVariationOptionState(it.key, it.value!!) }
                    )
                }
            while (true) {
                val currentState =
                    mutableState.value
                val updateResult = currentState.copy(selectedVariation = selectedVariation)
                if (mutableState.compareAndSet(currentState, updateResult)) {
                    break
                }
            }
        }
    }

    /**
     * True only when the app enables stories and the loaded product is marked as one. It is false
     * before a product loads.
     */
    fun isVennStory(): Boolean =
        vennConfig
            .appConfig()
            .vennStories &&
            mutableState.value.productState
                ?.product
                ?.isVennStory ?: false

    /**
     * Does nothing before a product loads, because the copy stays null.
     */
    fun updateNote(note: String) {
        while (true) {
            val currentState =
                mutableState.value
            val updateResult =
                currentState.copy(
                    productState =
                        currentState.productState?.copy(
                            note = note
                        )
                )
            if (mutableState.compareAndSet(currentState, updateResult)) {
                break
            }
        }
    }

    /**
     * Restores the starting state, loading flag included, on the main dispatcher. Coroutines that
     * are already running are not cancelled by this.
     */
    fun reset() {
        viewModelScope.launch {
            clearState()
        }
    }

    fun getLocalFormat(): PriceFormatter = localFormat

    // The product page's loaders live in app/pdp, each a class taking this view model; they read
    // its state and services under the names below.
    internal val uiState get() = mutableState
    /**
     * Each alias is a getter that returns the same object on every read, not a copy, so writes
     * through any of them reach the one page state.
     */
    internal val pdpState get() = mutableState
    internal val productPagesRepository get() = productsService
    internal val categoryRepository get() = categoriesService
    internal val productRepository get() = productService
    internal val apiClient get() = vennEndpoint
    internal val vennApiClient get() = vennEndpoint
    internal val vennPreferences get() = vennSharedPreferences
    internal val loyaltyRepository get() = vennEndpoint
    internal val configRepository get() = recentlyViewedRepository
    internal val stateFlow get() = mutableState
    internal val _uiEvents get() = sharedEvents

    /** Plays the sticky call-to-action's animation for the wishlist state (app/pdp/UpdateCtaStateCoroutine.kt). */
    suspend fun animateStickyCta(
        isWishlistEnabled: Boolean,
        ctaStateMap: Map<AnimatedCtaState, List<Any?>>?,
        shouldDelay: Boolean,
        defaultList: List<Any?>?,
    ) = updateCtaStateCoroutine(isWishlistEnabled, this, ctaStateMap, shouldDelay, defaultList)

    /** The bundle products of the loaded product, while its flow emits. */
    suspend fun loadBundleProducts(productId: String) = BundleFetchLauncher(this, productId)()

    /** A shop-the-look module: the products the loaded product lists. */
    suspend fun loadShopTheLookProducts(module: ProductRecommendationTypes, productIds: List<String>) =
        ProductRelatedLoader(this, productIds, module).load()

    /** A module of the products of the loaded product's related category. */
    suspend fun loadRelatedCategoryProducts(categoryId: String, module: ProductRecommendationTypes) =
        CategoryProductsLoader(this, categoryId, module).load()

    /** A category module (a product grid or category row naming its category). */
    suspend fun loadCategoryProducts(categoryId: String, module: ProductRecommendationTypes) =
        CategoryProductsLoader(this, categoryId, module).load()

    /** A recently viewed module. */
    suspend fun loadRecentlyViewedProducts(module: ProductRecommendationTypes) =
        getRecommendationsViewedProducts(module)

    /** An image carousel of the related category's products, merged into the carousels given. */
    suspend fun loadRelatedCategoryCarouselImages(
        productState: ProductState,
        carouselImages: Map<String, List<ImageCarouselImageConfig>>,
        moduleConfig: ModuleConfig,
        carousel: VImageCarousel,
    ) = coroutineScope {
        // The loader gets the carousel map in a Ref.ObjectRef that it can reassign. Running inside
        // coroutineScope makes this call suspend until every coroutine the loader starts in that
        // scope has finished.
        val holder = Ref.ObjectRef<Map<String, List<ImageCarouselImageConfig>>>().apply { element = carouselImages }
        RelatedImagesLoader(productState, this@ModularProductViewModel, holder, moduleConfig, carousel).invoke(this)
    }

    /** A custom image grid filled from its Instagram account. */
    suspend fun loadInstagramImages(grid: VCustomImageGrid, moduleConfig: ModuleConfig) =
        InstagramGridLaunch(this, grid, moduleConfig).launch()

    /** A blog post carousel. */
    suspend fun loadBlogPosts(carousel: VBlogPostCarousel, moduleConfig: ModuleConfig) =
        BlogPostCarouselLoader(carousel, this, moduleConfig).load()

    /** The categories of a category grid or carousel module. */
    suspend fun loadCategories(categoryIds: List<String>, moduleConfig: ModuleConfig) =
        ModuleProductsUpdater(this, categoryIds, moduleConfig).update()

    /** The state a product page starts from, before anything loaded. */
    private val initialState = mutableState.value

    /** Back to the state before anything loaded (reset()). */
    private fun clearState() {
        // A plain assignment, not a compareAndSet loop: whatever the state held is replaced
        // outright.
        mutableState.value = initialState
    }

    /** The page state as the variant selector (app/category/worker/VariantSelectorView.kt) reads and updates it. */
    val productUiStates get() = mutableState

    /**
     * The loaded product's variations that carry every one of [options]; all of them when no
     * option is chosen, none before a product is loaded.
     */
    fun findMatchingVariations(options: List<ProductVariationOptionState>): List<ProductVariationState> =
        mutableState.value.productState?.variations.orEmpty().filter { variation ->
            options.all { option -> option in variation.options }
        }

    /** Unselects the variation: no variation, no chosen options and no matching variations. */
    fun clearVariation() {
        // A single read and write rather than a retry loop. The product, the option selectors and
        // the module data stay as they are.
        mutableState.value = mutableState.value.copy(
            selectedVariation = null,
            selectedOptions = emptyList(),
            variationsForSelectedOptions = emptyList(),
        )
    }

    // The names the product page's loaders (app/pdp) use for the state and services.
    internal val _stateFlow get() = mutableState
    internal val stateSource get() = mutableState
    internal val blogsRepository get() = blogsRepositoryImpl
    internal val searchRepository get() = instagramPostsService
    /**
     * This is a getter, so each read calls bookmarkChanges on the wishlist repository again.
     */
    internal val recommendationsRefreshNotifier get() = app.pdp.bookmarkChanges(wishlistRepository)

    /** Products as the page's product states, each flagged when it is bookmarked. */
    internal fun mapToProductStates(products: List<Product>): List<ProductState> =
        products.map { productStateMapper.createProductState(it, inWishList = wishlistRepository.containsProduct(it.id)) }

    // Product loading (launchProductRequest, loadProduct) and the rows the module loader starts.

    /** Loads product [productId], following its updates, and selects [variationId] when given. */
    private suspend fun sendProductRequest(productId: String?, variationId: String?) {
        // Without an id, only the loading flag is cleared, and the rest of the state stays as it
        // was.
        if (productId == null) {
            mutableState.value = mutableState.value.copy(isLoading = false)
            return
        }
        // collect suspends for the flow's whole life, so this does not return while the product
        // flow keeps emitting.
        productService.observeProduct(productId).collect { showProduct(it, variationId) }
    }

    /** Loads the product with [productHandle]; without a handle only the loading ends. */
    private suspend fun fetchProduct(productHandle: String?) {
        if (productHandle == null) {
            mutableState.value = mutableState.value.copy(isLoading = false)
            return
        }
        productService.observeProductByHandle(productHandle).collect { showProduct(it, null) }
    }

    /**
     * A loaded product becomes the page's product state, with its bookmark flag; the given
     * variation (or the only one) is selected. A failure ends the loading with its error.
     */
    private fun showProduct(result: Result<Product>, variationId: String?) {
        // getOrElse holds a non-local return. On failure, the state keeps its old product, gains
        // the error and stops loading, and the rest of this method is skipped.
        val product = result.getOrElse { error ->
            mutableState.value = mutableState.value.copy(isLoading = false, error = error)
            return
        }
        val state = productStateMapper.createProductState(product, inWishList = wishlistRepository.containsProduct(product.id))
        // A variation matching variationId wins. Otherwise, a product with exactly one variation
        // has it selected; otherwise the previous selection is kept. Example: no id and two
        // variations keep whatever was selected before.
        val variation = state.variations.firstOrNull { it.id == variationId } ?: state.variations.singleOrNull()
        mutableState.value = mutableState.value.copy(
            isLoading = false,
            productState = state,
            selectedVariation = variation ?: mutableState.value.selectedVariation,
        )
        // Bundle loading starts on every successful emission that has the flag set.
        if (state.hasBundleProducts == true) viewModelScope.launch { loadBundleProducts(product.id) }
        // Remembered as recently viewed (the newest last, at most 10), and the recently viewed
        // list's cached page dropped, so that the list loads again with it.
        val viewed = vennSharedPreferences.getRecentlyViewed().minus(product.id).plus(product.id).takeLast(10)
        // Example for the list kept above: [a, b, c] with b viewed gives [a, c, b], and with ten
        // ids a new one drops the oldest. The list is written back under the recentlyViewed key.
        vennSharedPreferences.getSharedPreferences().putList("recentlyViewed", viewed)
        productsService.cachedPages.value = productsService.cachedPages.value - app.filter.paging.IdleState.INSTANCE
    }

    /** The products of [query]'s first loaded page. */
    private suspend fun firstPage(query: app.filter.paging.StateBase): List<Product> =
        productsService.pagesFlow(query).first { it.entry != null }.items

    /** Stores a recommendation row under its module, as product states with their bookmark flags. */
    private fun showRecommendations(module: ProductRecommendationTypes, products: List<Product>) {
        // Each row is stored with its module as the key. A later load for the same module replaces
        // its row, and the retry loop keeps the rows of other modules.
        val mapped = mapToProductStates(products)
        while (true) {
            val current = mutableState.value
            if (mutableState.compareAndSet(current, current.copy(recommendedListState = current.recommendedListState + (module to mapped)))) {
                break
            }
        }
    }

    /** Nosto's products related to [productId]: its recommended products, the page's own left out. */
    suspend fun loadNostoRelatedProducts(productId: String, module: ProductRecommendationTypes) =
        showRecommendations(module, firstPage(app.filter.paging.RecommendedQuery(listOf(productId))).filter { it.id != productId })

    /** The store's recommendations for [productId], the page's own left out. */
    suspend fun loadShopifyRecommendations(productId: String, module: ProductRecommendationTypes) =
        showRecommendations(module, firstPage(app.filter.paging.RecommendedQuery(listOf(productId))).filter { it.id != productId })

    /** Nosto's most bought products (trending now, untagged). */
    suspend fun loadNostoMostBoughtProducts(module: ProductRecommendationTypes) =
        showRecommendations(module, firstPage(app.filter.paging.TrendingNowQuery(emptyList())))

    /** A bookmarks row: the bookmarked products, stored under the module's uuid. */
    suspend fun loadBookmarksRow(config: ModuleConfig) {
        // Every bookmarks row gets the same bookmarked products, each stored under its own uuid.
        val products = productsService.ensureProducts(null, wishlistRepository.getBookmarks().map { it.productId })
        while (true) {
            val current = mutableState.value
            if (mutableState.compareAndSet(current, current.copy(bookmarksList = current.bookmarksList + (config.uuid to products)))) {
                break
            }
        }
    }

    /** The product's Judge.me reviews. */
    suspend fun loadReviews(productUrl: String, productId: String) {
        // The handle is the last path segment of the product URL. Example: products/blue-shirt
        // gives blue-shirt, and a URL with no slash is used whole.
        val handle = productUrl.substringAfterLast('/')
        val reviews = vennEndpoint.api.getJudgeMeReviews(handle, productId).unwrapNullable()
        while (true) {
            val current = mutableState.value
            if (mutableState.compareAndSet(current, current.copy(judgeMeResponseState = reviews))) {
                break
            }
        }
    }

    /** The customer's loyalty summary, which the loyalty points calculator module shows; null until loaded. */
    val loyaltySummary = MutableStateFlow<com.dorravex.model.api.loyalty.LoyaltySummaryResponse?>(null)

    /** Loads the loyalty summary for the loyalty points calculator module. */
    suspend fun loadLoyaltyPoints() {
        // Replaces the summary with whatever unwrapNullable returns for the call.
        loyaltySummary.value = vennEndpoint.api.getLoyaltySummary().unwrapNullable()
    }

    /**
     * A product page fetched by handle (app/pdp/ProductHandleLoader.kt): its first product becomes the
     * page's product; a failure, or a page without products, ends the loading with its error.
     */
    fun onProductPageLoaded(result: Result<com.dorravex.model.api.product.ProductPage>) =
        showProduct(result.mapCatching { it.products.first() }, null)

    /**
     * Adds the page's product in [variationId] (its quantity on the page, the selected variation's selling
     * plan) to the basket; the answer goes out
     * on the page's events, which the fragments show. Nothing happens before a product has loaded.
     */
    fun addToBasket(variationId: String?) {
        // Both guards return before anything is launched. The answer comes back only through
        // sharedEvents.
        val productState = mutableState.value.productState ?: return
        val product = productState.product ?: return
        viewModelScope.launch {
            // Adds the page quantity, with an empty variation id when none is given. The fourth
            // argument is null. The fifth is the selected variation's selling plan id, which is
            // null when there is no selected variation or plan. The same BasketRepository cast as
            // in quantityState applies.
            sharedEvents.emit(BasketUpdated((basketRepository as app.basket7.BasketRepository).addToBasket(product, variationId ?: "", productState.quantity, null, mutableState.value.selectedVariation?.selectedSellingPlan?.id)))
        }
    }

    /** A product picked on the page (the outfit picker's): kept as the state's outfitPickerState. */
    fun onProductSelected(productState: ProductState) {
        // Stores the picked state's product, not the state itself, so a state without a product
        // sets the field to null.
        mutableState.value = mutableState.value.copy(outfitPickerState = productState.product)
    }
}
