/*
 * Builds the variation selector's view model by hand from real repositories that share one cached
 * config, one Retrofit instance on the local backend and one preference store, then drives it as
 * the tray does. The product is loaded in a child coroutine while the test body waits for a state
 * with a selected variation. Adding to the basket is then checked twice: through the callback's
 * status and through the basket repository's own item list. The key store and the backend are set
 * up once per class, before the test runs.
 */
package com.dorravex.android.feature.variationSelector

import android.content.Context
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
import app.basket.AddToBasketStatus
import app.basket.BasketResult
import app.basket7.BasketRepository
import app.cart.AbandonedBasketScheduler
import app.currency.ProductPricing
import app.di.AppConstants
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
import app.restock2.RestockRepository
import app.restock2.RestockService
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductVariationMapper
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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

// The variant selector tray loads its product from the backend stand-in with the first
// variation selected, and its add-to-basket puts the selected variation in the basket.
@RunWith(AppSandboxTestRunner::class)
@Config(application = android.app.Application::class)
class VariationSelectorViewModelTest {

    @Test
    fun loadsTheProductAndAddsTheSelectedVariation() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // The currency code is saved into the cache before InfoConfigRepository2 is built on it,
        // so every repository below is wired to a config that already has it.
        cache.save(buildJsonObject { put("currencyCode", "GBP") })
        val config = InfoConfigRepository2(cache)
        // This one Retrofit instance backs the API client, FilterApi and RestockService, so every
        // request goes to the backend started in start().
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        // The same "venn" store is handed to the pages, tracker, basket, pricing, restock
        // repository and view model, so each sees the others' writes.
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
        // The tracker fills two of BasketRepository's parameters.
        val basket = BasketRepository(
            config, prefs, tracker, tracker,
            AbandonedBasketScheduler(context, AppConstants(context), config, prefs),
            CustomerPrefs(context), productService,
        )
        val selected = CurrencySelectedService(config, prefs)
        val formatter = PriceFormatter(config, selected)
        val pricing = ProductPricing(selected, formatter, prefs, LocalePrefs(context), config)
        val stateMapper = ProductStateMapper(config, formatter, ImagePreferenceContext(), ProductVariationMapper(), pricing, prefs)
        val restock = RestockRepository(retrofit.create(RestockService::class.java), prefs, tracker)
        val viewModel = VariationSelectorViewModel(config, basket, productService, restock, stateMapper, prefs, tracker)

        // The launched coroutine runs on runBlocking's own thread, so it only starts once the body
        // suspends inside withTimeout and first below.
        val loading = launch { viewModel.loadProduct("wool-coat") }
        // first suspends until a state has a selected variation. After 10 seconds withTimeout
        // throws, so the test fails instead of hanging.
        val state = withTimeout(10_000) { viewModel.stateFlow.first { it.selectedVariation != null } }
        // Cancelling the load here stops runBlocking from waiting on that child when the body
        // ends.
        loading.cancel()
        assertEquals("wool-coat", state.productState?.id)
        assertEquals("wool-coat-v1", state.selectedVariation?.id)

        var result: BasketResult? = null
        // result is read right after this call, so the next assertion holds only if the callback
        // has already run by the time addToBasket returns.
        viewModel.addToBasket(null) { result = it }
        assertEquals(AddToBasketStatus.Added, result)
        // The basket must hold exactly one item, the variation that was selected on load.
        assertEquals(listOf("wool-coat-v1"), basket.getBasketItems().map { it.variationId })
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
