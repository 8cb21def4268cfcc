/*
 * Builds DorneNiaViewModel with its full graph over the local backend. The graph includes a config
 * cache naming the purchases tag, the recommended category and a URL suffix, plus product paging,
 * pricing, a wishlist used as bookmarks and a product repository for the store's API. One test
 * waits for ReadyState and checks the split between ordered and recommended products. The other
 * collects the view model's next event while a share is emitted and checks the web link it
 * carries. Each test gets a freshly built view model from viewModel().
 */
package com.dorravex.presentation.orders.products

import android.app.Application
import android.content.Context
import android.os.Looper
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
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.orders.productactions.ReadyState
import app.orders.productactions.ShareProductLinkEmitter
import app.orders.productactions.ToWebUrl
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
import app.shopify.ShopifyApi
import app.shopify.ShopifyProductRepository
import app.tags.TagGroupRepository
import category.cache.CategoryRepository
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductVariationMapper
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import ordersproducts.DorneNiaStateMapper
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wishlist.WishlistRepository

// "Buy again" lists the customer's ordered products carrying the purchases tag, then the
// recommended category's products that were not ordered, from the backend stand-in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class DorneNiaViewModelTest {

    @Test
    fun orderedProductsComeFirstAndRecommendationsLeaveThemOut() {
        // Exactly one ordered product is expected. The recommended list keeps the category's order
        // with that product left out.
        val state = readyState(viewModel())
        assertEquals(listOf("wool-coat"), state.dorneNia.map { it.product.id })
        assertEquals(listOf("linen-shirt", "denim-jeans"), state.recommendedProducts.map { it.product.id })
    }

    // Sharing a bought product opens the shop's page of it with the suffix and the
    // purchased quantity.
    @Test
    fun sharingAnOrderedProductLinksToItsShopPage() {
        val viewModel = viewModel()
        // single() throws unless exactly one ordered product is present, so the share test also
        // depends on the ordered list.
        val item = readyState(viewModel).dorneNia.single()
        val event = runBlocking {
            // UNDISPATCHED runs the block at once up to its first suspension, so first() is
            // already collecting before emit() is called. An event sent earlier could be missed by
            // a flow that keeps no replay.
            val shared = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
            ShareProductLinkEmitter(viewModel, item).emit()
            // await() yields only the first event, so any later events are ignored.
            shared.await()
        }
        // The expected link is built from the store URL, the product's handle, the configured
        // suffix and the shares query value, and it is paired with the product's title.
        assertEquals(ToWebUrl("Wool Coat", "https://shop.example/pages/${item.product.handle}-again?shares=4"), event)
    }

    private fun viewModel(): DorneNiaViewModel {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // Saved before InfoConfigRepository2 wraps the cache, so every component built below reads
        // this config.
        cache.save(buildJsonObject {
            put("currencyCode", "GBP")
            put("storeUrl", "shop.example")
            put("dorneNiaUrlSuffix", "-again")
            putJsonObject("dorneNia") { put("purchasesTag", "winter"); put("recommendedCategoryId", "c-clothing") }
        })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val shared = context.getSharedPreferences("venn", Context.MODE_PRIVATE)
        // The email is committed synchronously before PreferenceStore wraps the same preferences
        // file, so it is already stored when the view model is created.
        shared.edit().putString("email", "ana@example.com").commit()
        val prefs = PreferenceStore(shared)
        val products = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val selected = CurrencySelectedService(config, prefs)
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, app.filter.paging.ProductRepository(products, client), AnalyticsPlugins(arrayListOf()), config,
        )
        val bookmarks = WishlistRepository(
            prefs, CustomerPrefs(context), tracker, tracker,
            client, config, selected,
        )
        val formatter = PriceFormatter(config, selected)
        val pricing = ProductPricing(selected, formatter, prefs, LocalePrefs(context), config)
        val stateMapper = ProductStateMapper(config, formatter, ImagePreferenceContext(), ProductVariationMapper(), pricing, prefs)

        // The same wishlist instance goes to the state mapper and to the view model, so both work
        // on one set of bookmarked products.
        return DorneNiaViewModel(
            ShopifyProductRepository(retrofit.create(ShopifyApi::class.java), DispatcherProvider()),
            prefs, config, DorneNiaStateMapper(stateMapper, bookmarks), products, bookmarks,
            CategoryRepository(config, client), DispatcherProvider(),
        )
    }

    private fun readyState(viewModel: DorneNiaViewModel): ReadyState {
        // Polls for up to 10 s, idling the main looper and sleeping 20 ms per round. If ReadyState
        // never arrives, the cast at the return throws and fails the calling test.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is ReadyState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value as ReadyState
    }

    /**
     * These no-op markers only fill the product repository's constructor slots.
     */
    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    companion object {
        /**
         * Runs once before the class's tests. It installs the in-memory key store and starts the
         * local backend before any view model is built.
         */
        @BeforeClass
        @JvmStatic
        fun start() {
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
