/*
 * Wires the bookmark and wishlist classes by hand: a config cache, Retrofit client, filter and
 * product repositories, an analytics tracker and the preference store. Two no-op marker objects
 * fill the last two repository arguments. The first test stores an empty config and two bookmarks,
 * resolves them through ProductBookmarks, then toggles bookmarks and checks the stored list. The
 * second test starts its own server with remote wishlists on and sends requests through the app's
 * header interceptor. It polls until a bookmark reaches the server, and then until a sync brings
 * it back to the cleared device.
 */
package app.plp

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsPlugins
import app.analytics8.FirebaseAnalyticsTracker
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
import app.di.StoreConstants
import app.prefs.CustomerPrefs
import app.prefs.LocalePrefs
import app.result2.HeadersInterceptor
import app.prefs.InMemoryKeyStore
import app.prefs.PreferenceStore
import app.product2.CurrencySelectedService
import app.product2.DispatcherProvider
import app.bookmark.ProductBookmark
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import com.dorravex.model.api.Bookmark
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.BackendServer
import wishlist.WishlistRepository

// The local bookmarks resolve to their products from the backend stand-in, in bookmark
// order and with each bookmark's variation.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductBookmarksTest {

    @Test
    fun bookmarksResolveToTheirProductsInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // Saving an empty JSON object leaves every config flag at its default; the second test
        // turns remoteWishlists on the same way.
        cache.save(buildJsonObject { })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val products = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(products, client), AnalyticsPlugins(arrayListOf()), config,
        )
        // The tracker fills two constructor slots.
        val wishlist = WishlistRepository(
            prefs, CustomerPrefs(context), tracker, tracker,
            client, config, CurrencySelectedService(config, prefs),
        )
        // Bookmarks are written straight to the preference store: the wool coat without a
        // variation, the shirt with one.
        prefs.bookmarks = listOf(Bookmark("wool-coat", null), Bookmark("linen-shirt", "linen-shirt-m"))

        // blockingFirst takes the first emission; the cast to List<ProductBookmark> is unchecked
        // and would only fail when an element is read.
        @Suppress("UNCHECKED_CAST")
        val bookmarked = ProductBookmarks(wishlist, products)
            .getBookmarkedProducts().blockingFirst() as List<ProductBookmark>

        assertEquals(listOf("wool-coat", "linen-shirt"), bookmarked.map { it.product.id })
        assertEquals(listOf(null, "linen-shirt-m"), bookmarked.map { it.variationId })

        // A second product without a variation is added beside the first, and removing the first
        // keeps it.
        wishlist.toggleBookmark("silk-scarf", null)
        // Worked trace: adding the scarf gives wool-coat, linen-shirt, silk-scarf; toggling the
        // wool coat removes it, leaving linen-shirt, silk-scarf in that order.
        wishlist.toggleBookmark("wool-coat", null)
        assertEquals(listOf(Bookmark("linen-shirt", "linen-shirt-m"), Bookmark("silk-scarf", null)), prefs.bookmarks)
    }

    // With remote wishlists: a signed-in customer's bookmark goes to the backend's wishlist
    // (with the app's request headers naming the customer), and a device without bookmarks takes
    // them from there when the wishlist syncs.
    @Test
    fun remoteWishlistKeepsTheSignedInCustomersBookmarks() {
        val context = RuntimeEnvironment.getApplication()
        // Port 0 takes a free port, so this server does not clash with the one LocalBackend
        // shares; the base URL below uses the port it got.
        val server = BackendServer(port = 0).start()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { put("remoteWishlists", true) })
        val config = InfoConfigRepository2(cache)
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val customer = CustomerPrefs(context)
        // The customer id and token are stored so the header interceptor has a customer to name on
        // each request.
        customer.preferences.edit().putString("customerId", "gid://shopify/Customer/1")
            .putString("customerShopifyAccessToken", "storefront-token").commit()
        val headers = HeadersInterceptor(LocalePrefs(context), customer, prefs, StoreConstants(context, LocalePrefs(context)), context)
        // newBuilder keeps LocalBackend's converter and call adapters and replaces only the base
        // URL and the HTTP client.
        val retrofit = LocalBackend.retrofit(context).newBuilder().baseUrl("http://127.0.0.1:${server.port}/")
            .client(OkHttpClient.Builder().addInterceptor(headers).build()).build()
        val client = VennApiClient(retrofit)
        val products = ProductPagesRepository(
            FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper()),
            ProductPager(config, client), client, DispatcherProvider(), config, prefs, NoRecommendations, NoMostBought,
        )
        val tracker = FirebaseAnalyticsTracker(
            FirebaseAnalytics.getInstance(context), prefs, ProductRepository(products, client), AnalyticsPlugins(arrayListOf()), config,
        )
        val wishlist = WishlistRepository(prefs, customer, tracker, tracker, client, config, CurrencySelectedService(config, prefs))

        wishlist.toggleBookmark("wool-coat", "wool-coat-v1")
        // The bookmark reaches the server asynchronously, so the raw API's wishlist is read again
        // until it holds just this product and variation.
        waitUntil { runBlocking { client.api.getWishlist() }.map { it.product?.id to it.variation?.variationId } == listOf("wool-coat" to "wool-coat-v1") }
        // The local list is emptied so that only the sync can fill it.
        prefs.bookmarks = emptyList()
        wishlist.syncRemoteBookmarks()
        waitUntil { prefs.bookmarks == listOf(Bookmark("wool-coat", "wool-coat-v1")) }
        server.stop()
    }

    /**
     * Polls every 20 ms for up to 10 seconds, then checks once more, so a timeout ends in a failed
     * assertion instead of a silent return.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(condition())
    }

    /**
     * reset does nothing, so these objects carry no state between calls.
     */
    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            // The key store is installed before any test builds CustomerPrefs, which needs it.
            InMemoryKeyStore.install()
            LocalBackend.start()
        }
    }
}
