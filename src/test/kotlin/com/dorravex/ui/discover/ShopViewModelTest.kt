/*
 * Builds a ShopViewModel over real repositories that share one config cache, one preference store
 * and one Retrofit instance pointed at the local backend, then drives it through its public state.
 * shopViewModel() also keeps the BasketRepository it creates in the basket field, so a test can
 * change the basket that the view model reads through BasketManager. The companion's setup
 * installs the in-memory key store and starts the backend once, before any test builds the graph.
 * Tests idle the main looper or poll, so that posted updates reach publicState before it is read.
 */
package com.dorravex.ui.discover

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
import app.basket.BasketManager
import app.basket7.BasketRepository
import app.cart.AbandonedBasketScheduler
import app.currency.ProductPricing
import app.di.AppConstants
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.discover.state.handleSmartSearch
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
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.PriceFormatter
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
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

// The Shop tab's view model follows the basket count, and its smart search asks
// the backend stand-in for suggestions and keeps the products found for the typed query.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopViewModelTest {

    /**
     * Set only inside shopViewModel(), so each test must build the view model first; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var basket: BasketRepository

    private fun shopViewModel(): ShopViewModel {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // Written before the config repository is built over this cache, so the shopSmartSearch
        // flag is present whenever the repository reads it.
        cache.save(buildJsonObject { put("shopSmartSearch", true) })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        // One store on the venn preferences file goes to products, currency, tracker, wishlist,
        // basket and pricing, so they all read and write the same saved values.
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val products = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val selected = CurrencySelectedService(config, prefs)
        // Built with an empty plugin list; the same tracker fills two parameters of both the
        // wishlist and the basket repository.
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(products, client), AnalyticsPlugins(arrayListOf()), config,
        )
        val bookmarks = WishlistRepository(
            prefs, CustomerPrefs(context), tracker, tracker,
            client, config, selected,
        )
        // Assigned to the field rather than to a local, because the tests add items to this same
        // instance, which BasketManager wraps for the view model.
        basket = BasketRepository(
            config, prefs, tracker, tracker,
            AbandonedBasketScheduler(context, AppConstants(context), config, prefs),
            CustomerPrefs(context), ProductRepository(products, client),
        )
        val pricing = ProductPricing(selected, PriceFormatter(config, selected), prefs, LocalePrefs(context), config)
        return ShopViewModel(
            config, client, BasketManager(basket, bookmarks, products, pricing), ProductBookmarks(bookmarks, products), tracker,
        )
    }

    @Test
    fun basketCountFollowsTheBasket() {
        val viewModel = shopViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, viewModel.publicState.value.basketTotalCount)

        val shirt = Product(id = "linen-shirt", variations = listOf(ProductVariationConfig(variationId = "linen-shirt-v1", quantity = 5)))
        basket.addToBasket(shirt, "linen-shirt-v1")
        basket.addToBasket(shirt, "linen-shirt-v1")
        shadowOf(Looper.getMainLooper()).idle()
        // One basket line (two of the same shirt) counts once.
        assertEquals(1, viewModel.publicState.value.basketTotalCount)
    }

    @Test
    fun smartSearchKeepsTheSuggestionsForTheQuery() = runBlocking {
        val viewModel = shopViewModel()
        // The view model's own first search (an empty query) runs on the IO dispatcher: let it end.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms; if 10 s pass with no result, the loop just stops and the test goes on
        // without failing here.
        while (viewModel.publicState.value.smartSearchResult == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // The assertions below read publicState straight after this call with no idle or wait, so
        // the query text, loading flag and result must already be set when it returns.
        viewModel.handleSmartSearch(TextFieldValue("Linen"))

        val state = viewModel.publicState.value
        assertEquals("Linen", state.searchQuery.text)
        assertEquals(false, state.isLoading)
        // The !! throws if no smart search result was stored; the local backend must answer Linen
        // with exactly one product, linen-shirt.
        assertEquals(listOf("linen-shirt"), state.smartSearchResult!!.returnSearchResult().map { it.id })
    }

    /**
     * These two objects fill ProductPagesRepository's last two dependencies, and their reset does
     * nothing.
     */
    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
