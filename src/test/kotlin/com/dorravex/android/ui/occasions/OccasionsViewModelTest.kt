/*
 * Seeds the cached info config with a currency and the occasions category id, and wires the
 * filter, paging, analytics, wishlist and pricing classes over LocalBackend. It also stores one
 * product as bookmarked before the view model exists. OccasionsViewModel takes the config,
 * category repository, API client, wishlist repository and state mapper. The test collects
 * recommendationsState until the first ReadyState and compares product ids and wishlist flags.
 * withTimeout limits the wait to ten seconds, so a view model that never becomes ready fails the
 * test instead of hanging it.
 */
package com.dorravex.android.ui.occasions

import android.content.Context
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
import app.currency.ProductPricing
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
import app.plp.ProductStateMapper
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.PriceFormatter
import app.product3.ReadyState
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import category.cache.CategoryRepository
import com.dorravex.model.api.Bookmark
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductVariationMapper
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wishlist.WishlistRepository

// The occasions screen's view model searches the configured occasions category on the
// backend stand-in and publishes its products as a ready state, each flagged when bookmarked.
@RunWith(AppSandboxTestRunner::class)
@Config(application = android.app.Application::class)
class OccasionsViewModelTest {

    @Test
    fun publishesTheOccasionsCategoryWithBookmarkFlags() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // InfoConfigRepository2 reads this saved JSON; occasionsCategoryId names the category the
        // view model is expected to search.
        cache.save(buildJsonObject { put("currencyCode", "GBP"); put("occasionsCategoryId", "c-accessories") })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // The bookmark is stored before the view model is built, so the isInWishlist flags must
        // come from stored bookmarks rather than from a later change.
        prefs.bookmarks = listOf(Bookmark("silk-scarf", null))
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        // The two marker objects have empty reset methods and are needed only to construct the
        // pages repository.
        val pages = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            object : SettingsEntryMarker { override fun reset() {} }, object : SettingsItemMarker { override fun reset() {} },
        )
        // The same tracker fills two separate parameters of WishlistRepository.
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(pages, client), AnalyticsPlugins(arrayListOf()), config,
        )
        val selected = CurrencySelectedService(config, prefs)
        val wishlist = WishlistRepository(prefs, CustomerPrefs(context), tracker, tracker, client, config, selected)
        val formatter = PriceFormatter(config, selected)
        val pricing = ProductPricing(selected, formatter, prefs, LocalePrefs(context), config)
        val stateMapper = ProductStateMapper(config, formatter, ImagePreferenceContext(), ProductVariationMapper(), pricing, prefs)

        val viewModel = OccasionsViewModel(config, CategoryRepository(config, client), client, wishlist, stateMapper)
        // first suspends until a ReadyState arrives, skipping any earlier states; the cast
        // restates the type the predicate already required.
        val ready = withTimeout(10_000) { viewModel.recommendationsState.first { it is ReadyState } } as ReadyState

        // Traced: the category holds canvas-tote and silk-scarf in that order, and only silk-scarf
        // was bookmarked above. That gives false then true in the next assertion.
        assertEquals(listOf("canvas-tote", "silk-scarf"), ready.products.map { it.id })
        assertEquals(listOf(false, true), ready.products.map { it.isInWishlist })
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
