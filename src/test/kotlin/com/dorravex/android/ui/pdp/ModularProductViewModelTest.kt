/*
 * Three tests share viewModel(), which builds a ModularProductViewModel from real repositories
 * over LocalBackend: product paging, wishlist, basket, blogs, search, categories, pricing and a
 * Firebase tracker. Each test calls one loading method and reads stateFlow. loadProduct fills
 * productState, loadBundleProducts and loadReviews fill the bundle and review state, and
 * loadBlogPosts fills a map keyed by the module. The product test polls while running the main
 * looper. The other two read the state as soon as their calls return inside runBlocking, so those
 * loads are expected to be finished by then.
 */
package com.dorravex.android.ui.pdp

import android.content.Context
import android.os.Looper
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
import app.basket7.BasketRepository
import app.cart.AbandonedBasketScheduler
import app.cart.SearchRepository
import app.currency.ProductPricing
import app.di.AppConstants
import app.core.AppModule
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.filter.FilterApi
import app.filter.FilterRepository
import app.filter.FilterTypeMapper
import app.filter.paging.ProductPager
import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductRepository
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.plp.ProductBookmarks
import app.plp.ProductStateMapper
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.PriceFormatter
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import category.cache.CategoryRepository
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductVariationMapper
import com.dorravex.model.vlayout.VBlogPostCarousel
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.firebase.analytics.FirebaseAnalytics
import flow.BlogsRepositoryImpl
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wishlist.WishlistRepository

// The product page's view model loads the product by its handle from the backend
// stand-in into the page state, its only variation selected when it has one.
@RunWith(AppSandboxTestRunner::class)
@Config(application = android.app.Application::class)
class ModularProductViewModelTest {

    @Test
    fun loadsTheProductByItsHandle() {
        val viewModel = viewModel()
        viewModel.loadProduct("linen-shirt")
        // loadProduct runs on the main dispatcher: the main looper is run until the product is in.
        val deadline = System.currentTimeMillis() + 10_000
        // The loop stops at the first productState or after 10 seconds, idling the main looper and
        // sleeping 20 ms per round. On timeout the assertions below fail rather than the test
        // hanging.
        while (viewModel.stateFlow.value.productState == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.stateFlow.value

        assertEquals("linen-shirt", state.productState?.id)
        // This is checked after productState is set, so loading must already be switched off by
        // the time the product appears.
        assertFalse(state.isLoading)
    }

    // The page's bundle and review modules: the bundle's products in stock (the silk scarf is sold
    // out) and the product's reviews with their count and average, from the backend stand-in.
    @Test
    fun bundleAndReviewsLoadForTheirModules() = runBlocking {
        val viewModel = viewModel()
        viewModel.loadBundleProducts("canvas-tote")
        viewModel.loadReviews("/products/wool-coat", "wool-coat")
        val state = viewModel.stateFlow.value

        assertEquals(listOf("linen-shirt"), state.productBundle!!.productBundleItems.map { it.id })
        assertEquals(2, state.judgeMeResponseState!!.totalReviews)
        // A delta of 0.0 requires an exact match of the double.
        assertEquals(4.5, state.judgeMeResponseState!!.averageRating, 0.0)
    }

    // A blog carousel shows its number of posts, the newest first (an empty category takes every post).
    @Test
    fun blogCarouselShowsItsNumberOfPosts() = runBlocking {
        val viewModel = viewModel()
        // The module's uuid is the key in blogPostList, so the same ModuleConfig object must be
        // used for loading and for the lookup.
        val module = ModuleConfig(ModuleType.VBlogPostCarousel)
        viewModel.loadBlogPosts(VBlogPostCarousel(blogCategory = "", numberOfPosts = 2), module)

        // With numberOfPosts at 2 and the newest first, the expectation implies p-3 and p-1 are
        // the two newest posts the backend returns.
        assertEquals(listOf("p-3", "p-1"), viewModel.stateFlow.value.blogPostList[module.uuid]!!.map { it!!.id })
    }

    /**
     * Each call builds a fresh object graph, so the tests share no view model, but they do share
     * the backend and the preference file named venn.
     */
    private fun viewModel(): ModularProductViewModel {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // Only currencyCode is saved, overwriting whatever config an earlier call cached, before
        // the repository reads it.
        cache.save(buildJsonObject { put("currencyCode", "GBP") })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val pages = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            object : SettingsEntryMarker { override fun reset() {} }, object : SettingsItemMarker { override fun reset() {} },
        )
        val productService = ProductRepository(pages, client)
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, productService, AnalyticsPlugins(arrayListOf()), config,
        )
        val selected = CurrencySelectedService(config, prefs)
        val wishlist = WishlistRepository(prefs, CustomerPrefs(context), tracker, tracker, client, config, selected)
        // The basket repository is built with a real AbandonedBasketScheduler, which takes its
        // AppConstants from the context.
        val basket = BasketRepository(
            config, prefs, tracker, tracker,
            AbandonedBasketScheduler(context, AppConstants(context), config, prefs),
            CustomerPrefs(context), productService,
        )
        val formatter = PriceFormatter(config, selected)
        val pricing = ProductPricing(selected, formatter, prefs, LocalePrefs(context), config)
        val stateMapper = ProductStateMapper(config, formatter, ImagePreferenceContext(), ProductVariationMapper(), pricing, prefs)
        // app.outfit.ProductRepository is written fully qualified because the imported name
        // ProductRepository already refers to app.filter.paging.ProductRepository.
        return ModularProductViewModel(
            productService, pages, stateMapper, wishlist, ProductBookmarks(wishlist, pages), basket, client,
            BlogsRepositoryImpl(AppModule.provideBlogsService(retrofit)), config,
            app.outfit.ProductRepository(prefs, pages, DispatcherProvider()), CustomerPrefs(context), SearchRepository(client),
            CategoryRepository(config, client), prefs, pricing, formatter, tracker, tracker,
        )
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
