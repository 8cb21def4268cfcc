/*
 * The product pages repository is built by hand, with no splash run. It gets an empty config, a
 * client on the local backend's Retrofit, and preferences holding two recently viewed ids. The
 * test collects the pages flow for IdleState until it emits an entry, then checks that emission.
 */
package app.filter.paging

import android.app.Application
import android.content.Context
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.filter.FilterApi
import app.filter.FilterRepository
import app.filter.FilterTypeMapper
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.prefs.PreferenceStore
import app.product2.DispatcherProvider
import app.settings.model.SettingsEntryMarker
import app.settings.model.SettingsItemMarker
import app.tags.TagGroupRepository
import injection.putList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The recently viewed list (RecentlyViewedActivity's source, IdleState) is the products of
// the ids stored on the device, loaded from the backend stand-in, in one page with no further one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentlyViewedPagesTest {

    @Test
    fun recentlyViewedIdsBecomeOnePageOfProducts() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        // An empty object is saved first, so the config repository reads a cache that exists but
        // sets no keys.
        cache.save(buildJsonObject { })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        // The ids are written under recentlyViewed in the same shared preferences that the
        // preference store wraps, before the repository is created.
        prefs.sharedPreferences.putList("recentlyViewed", listOf("wool-coat", "silk-scarf"))
        val repository = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )

        // The flow can emit before an entry is loaded, so first waits for one with an entry.
        // withTimeout fails the test after 20 seconds instead of letting it hang.
        val result = withTimeout(20_000) { repository.pagesFlow(IdleState.INSTANCE).first { it.entry != null } }

        // Compared as sets, so the order the products come back in is not checked.
        assertEquals(setOf("wool-coat", "silk-scarf"), result.items.map { it.id }.toSet())
        // Null pagination params mean no further page is offered.
        assertNull(result.paginationParams)
        assertFalse(result.error)
    }

    /**
     * Empty implementations of the two marker types the repository's constructor takes; their
     * reset does nothing.
     */
    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    /**
     * Starts the local backend once before the class's tests; no key store provider is added or
     * removed here.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
