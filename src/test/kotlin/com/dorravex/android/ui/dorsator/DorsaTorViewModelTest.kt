/*
 * Tests the combined basket and wishlist sheet's view model, wired by hand. Config comes from a
 * cache saved with two title keys. Retrofit points at LocalBackend, and filter, product, tracker,
 * wishlist, basket and pricing objects are stacked on them before DorsaTorViewModel gets config,
 * bookmarks and the basket manager. The main looper is idled once before the initial state is
 * read, and selectTab is then checked against the enum order. The key store is installed once
 * before the class.
 */
package com.dorravex.android.ui.dorsator

import android.app.Application
import android.content.Context
import android.os.Looper
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
import app.basket.BasketManager
import app.basket7.BasketRepository
import app.cart.AbandonedBasketScheduler
import app.product2.PriceFormatter
import app.currency.ProductPricing
import app.di.AppConstants
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.dorsator.Tab2
import app.filter.FilterApi
import app.filter.FilterRepository
import app.filter.FilterTypeMapper
import app.filter.paging.ProductPager
import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductRepository
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.plp.ProductBookmarks
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import com.google.firebase.analytics.FirebaseAnalytics
import app.prefs.LocalePrefs
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wishlist.WishlistRepository

// The combined basket and wishlist sheet takes its tab titles from the word config and
// switches tabs by index, keeping the titles.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorsaTorViewModelTest {

    @Test
    fun titlesComeFromTheConfigAndTabsSwitchByIndex() {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // Only these two keys are saved. The asserted titles come straight from them.
        cache.save(buildJsonObject { put("basketTitleText", "Your bag"); put("wishlistTitleText", "Saved") })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        // The "venn" shared preferences back every repository built below.
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // The two objects at the end satisfy the marker parameters with a reset that does nothing.
        val products = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val selected = CurrencySelectedService(config, prefs)
        // The one tracker is passed twice to both the wishlist and the basket repositories.
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(products, client), AnalyticsPlugins(arrayListOf()), config,
        )
        val bookmarks = WishlistRepository(
            prefs, CustomerPrefs(context), tracker, tracker,
            client, config, selected,
        )
        val basket = BasketRepository(
            config, prefs, tracker, tracker,
            AbandonedBasketScheduler(context, AppConstants(context), config, prefs),
            CustomerPrefs(context), ProductRepository(products, client),
        )
        // Pricing shares the same selected-currency service as the wishlist.
        val pricing = ProductPricing(selected, PriceFormatter(config, selected), prefs, LocalePrefs(context), config)

        val viewModel = DorsaTorViewModel(
            config, ProductBookmarks(bookmarks, products), BasketManager(basket, bookmarks, products, pricing),
        )
        // Work the view model posts while starting runs only once the looper is idled, so the
        // titles are read after it.
        shadowOf(Looper.getMainLooper()).idle()
        // No tab is selected until selectTab is called.
        assertEquals(null, viewModel.state.value.selectedTab)
        assertEquals("Your bag", viewModel.state.value.basketTitle)
        assertEquals("Saved", viewModel.state.value.wishlistTitle)

        viewModel.selectTab(1)
        // The index maps straight into Tab2's declaration order, so reordering the enum changes
        // which tab index 1 means.
        assertEquals(Tab2.values()[1], viewModel.state.value.selectedTab)
        // Switching tabs leaves the titles as they were.
        assertEquals("Your bag", viewModel.state.value.basketTitle)
    }

    /**
     * No-op objects that fill ProductPagesRepository's last two parameters.
     */
    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = InMemoryKeyStore.install()
    }
}
