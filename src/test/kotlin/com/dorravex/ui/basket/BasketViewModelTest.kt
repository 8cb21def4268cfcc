/*
 * Builds BasketViewModel with its whole graph over the local backend after seeding the stored
 * basket with the given lines. The tests then check what the basket state shows and what user
 * actions do: line listing and totals, a line whose variation is missing, a quantity change on one
 * of two bundle lines, web checkout and discount codes. The viewModel() helper writes the basket
 * before any repository is created, and waitFor polls the main looper until a condition holds or
 * 10 s pass. Each test builds its own view model.
 */
package com.dorravex.ui.basket

import android.app.Application
import android.content.Context
import android.os.Looper
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
import app.basket.BasketManager
import app.basket3.BasketSessionManager
import app.basket4.BasketDependencies
import app.basket4.BasketValidity
import app.basket4.applyDiscountCode
import app.basket4.updateQuantity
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
import app.plp.ProductBookmarks
import app.plp.ProductStateMapper
import app.prefs.CustomerPrefs
import app.prefs.InMemoryKeyStore
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.product2.CartRepository
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.product2.PriceFormatter
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import app.util.format.IoSchedulerProvider
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductVariationMapper
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import basket.PaymentState
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wishlist.WishlistRepository
import java.math.BigDecimal

// The basket screen's state lists the stored basket lines as product states, with their
// quantities, and totals them at the products' prices from the backend stand-in.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class BasketViewModelTest {

    @Test
    fun basketLinesBecomeProductStatesWithTheirTotal() {
        val viewModel = viewModel()
        // The lines load asynchronously, so the test waits until at least one item appears before
        // reading the state.
        waitFor { viewModel.basketState.value.items.isNotEmpty() }

        val state = viewModel.basketState.value
        assertEquals(listOf("wool-coat", "canvas-tote"), state.items.map { it.id })
        // Each quantity must be Known, because the cast throws ClassCastException for any other
        // quantity state.
        assertEquals(listOf(2, 1), state.items.map { (it.basketQuantity as ProductQuantityState.Known).quantity })
        // compareTo ignores scale, so a total of 385.00 still matches 385, where BigDecimal.equals
        // would fail on the differing scale.
        assertEquals(0, BigDecimal(385).compareTo(state.basketTotal))
    }

    // A line whose variation the product no longer lists still shows, and the other lines with it.
    @Test
    fun aLineOfAVariationNoLongerListedStillShows() {
        // The first line names a variation the product does not list. These two lines of quantity
        // 1 replace the default lines.
        val viewModel = viewModel(listOf(BasketItem("wool-coat", "wool-coat-v9", 1), BasketItem("canvas-tote", "canvas-tote-v1", 1)))
        waitFor { viewModel.basketState.value.items.isNotEmpty() }

        assertEquals(listOf("wool-coat", "canvas-tote"), viewModel.basketState.value.items.map { it.id })
    }

    // Two lines of one variation with different chosen bundle products: a quantity change on the
    // second line changes that line and leaves the first as it was.
    @Test
    fun aQuantityChangeReachesTheBundleLineItIsMadeOn() {
        val shirt = listOf(BundleProductCheckoutItem("linen-shirt", "Linen Shirt", "LS-1"))
        val coat = listOf(BundleProductCheckoutItem("wool-coat", "Wool Coat", "WC-1"))
        val viewModel = viewModel(listOf(BasketItem("canvas-tote", "canvas-tote-v1", 1, bundleProduct = shirt),
            BasketItem("canvas-tote", "canvas-tote-v1", 1, bundleProduct = coat)))
        // Waits for both lines, because reading items[1] with only one line loaded would index
        // past the list.
        waitFor { viewModel.basketState.value.items.size == 2 }

        // Index 1 is the coat bundle line. Both lines share product and variation, so only the
        // bundle product tells them apart.
        viewModel.updateQuantity(viewModel.basketState.value.items[1], 3)

        // Checks the stored lines through the repository, not the screen state. There is no
        // waiting here, so the change must already be in the basket when updateQuantity returns.
        assertEquals(listOf(shirt to 1, coat to 3), viewModel.basketRepository.getBasketItems().map { it.bundleProduct to it.quantity })
    }

    // The web checkout is created at the backend stand-in from the basket, and its page
    // is handed to the screen while the payment shows as processing.
    @Test
    fun webCheckoutHandsOnTheCheckoutPage() {
        val viewModel = viewModel()
        waitFor { viewModel.basketState.value.items.isNotEmpty() }
        // The test polls uiEvents rather than reading it at once, so the checkout page may arrive
        // after startWebCheckout returns.
        viewModel.startWebCheckout()
        waitFor { viewModel.uiEvents.value != null }

        // The address itself is the assertion message, so a failure shows which page was handed
        // on. Only its prefix on the local server's checkout path is checked.
        assertTrue(viewModel.uiEvents.value!!, viewModel.uiEvents.value!!.startsWith("http://localhost:8787/checkout/"))
        assertEquals(PaymentState.PROCESSING, viewModel.basketState.value.paymentState)
    }

    // The discount code: the backend stand-in says whether the store has the code; only a valid
    // code is kept for the checkout.
    @Test
    fun onlyACodeTheStoreHasIsKept() = runBlocking {
        // Each check runs right after its applyDiscountCode call with no polling, so the validity
        // and the stored code must be settled when the call returns.
        val viewModel = viewModel()
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("venn", Context.MODE_PRIVATE)

        viewModel.applyDiscountCode("welcome10")
        assertEquals(BasketValidity.VALID, viewModel.basketState.value.validity)
        assertEquals("welcome10", stored.getString("discountCode", null))

        // An unknown code sets INVALID and also removes the previously kept valid code, so the key
        // reads null afterwards.
        viewModel.applyDiscountCode("FREEBIE")
        assertEquals(BasketValidity.INVALID, viewModel.basketState.value.validity)
        assertEquals(null, stored.getString("discountCode", null))
    }

    /**
     * The default lines are two of wool-coat-v1 and one of canvas-tote-v1. Every call rebuilds the
     * whole graph over the same "venn" preferences file.
     */
    private fun viewModel(
        lines: List<BasketItem> = listOf(BasketItem("wool-coat", "wool-coat-v1", 2), BasketItem("canvas-tote", "canvas-tote-v1", 1)),
    ): BasketViewModel {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { put("currencyCode", "GBP") })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // The basket is written before any repository or the view model exists, so they all start
        // from these lines.
        prefs.saveNewBasket(lines)
        val products = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val selected = CurrencySelectedService(config, prefs)
        val productService = ProductRepository(products, client)
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, productService, AnalyticsPlugins(arrayListOf()), config,
        )
        val bookmarks = WishlistRepository(
            prefs, CustomerPrefs(context), tracker, tracker,
            client, config, selected,
        )
        // BasketRepository gets the same tracker in two parameter slots, and an abandoned-basket
        // scheduler built over the shared config and preference store.
        val basket = BasketRepository(
            config, prefs, tracker, tracker,
            AbandonedBasketScheduler(context, AppConstants(context), config, prefs),
            CustomerPrefs(context), productService,
        )
        val formatter = PriceFormatter(config, selected)
        val pricing = ProductPricing(selected, formatter, prefs, LocalePrefs(context), config)
        val stateMapper = ProductStateMapper(config, formatter, ImagePreferenceContext(), ProductVariationMapper(), pricing, prefs)

        // The same BasketRepository, wishlist and pricing instances reach the view model both
        // directly and through BasketManager and BasketSessionManager. CartRepository is an empty
        // object implementation.
        return BasketViewModel(
            basket, products, productService, IoSchedulerProvider(),
            BasketDependencies(bookmarks, pricing, formatter, stateMapper, config, prefs),
            bookmarks,
            BasketSessionManager(BasketManager(basket, bookmarks, products, pricing), client, client, prefs, pricing, CustomerPrefs(context)),
            config, DispatcherProvider(), object : CartRepository {}, tracker, client, CustomerPrefs(context), prefs,
            stateMapper, selected, pricing, ProductBookmarks(bookmarks, products),
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 10 s, idling the main looper and then sleeping 20 ms each round. It
        // returns silently on timeout, so the assertions that follow report the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
