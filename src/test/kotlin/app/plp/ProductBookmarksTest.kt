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
import app.prefs.CustomerPrefs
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
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import wishlist.WishlistRepository

// Job 31: the local bookmarks resolve to their products from the backend stand-in, in bookmark
// order and with each bookmark's variation.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductBookmarksTest {

    @Test
    fun bookmarksResolveToTheirProductsInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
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
        val wishlist = WishlistRepository(
            prefs, CustomerPrefs(context), tracker, tracker,
            client, config, CurrencySelectedService(config, prefs),
        )
        prefs.bookmarks = listOf(Bookmark("wool-coat", null), Bookmark("linen-shirt", "linen-shirt-m"))

        @Suppress("UNCHECKED_CAST")
        val bookmarked = ProductBookmarks(wishlist, products)
            .getBookmarkedProducts().blockingFirst() as List<ProductBookmark>

        assertEquals(listOf("wool-coat", "linen-shirt"), bookmarked.map { it.product.id })
        assertEquals(listOf(null, "linen-shirt-m"), bookmarked.map { it.variationId })
    }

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
