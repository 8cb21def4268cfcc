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
import com.dorravex.model.api.Category
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A category's product list loads its pages from the backend stand-in through the product
// pages repository: the first page in the category's order, then the page after the last
// product's cursor, and nothing more once a page ends without a cursor.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductListPagesTest {

    @Test
    fun categoryPagesLoadInOrderAndStopAtTheLastPage() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { })
        val config = InfoConfigRepository2(cache)
        val retrofit = LocalBackend.retrofit(context)
        val client = VennApiClient(retrofit)
        val filters = FilterRepository(config, TagGroupRepository(config, client), retrofit.create(FilterApi::class.java), FilterTypeMapper())
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val repository = ProductPagesRepository(
            filters, ProductPager(config, client), client, DispatcherProvider(), config, prefs,
            NoRecommendations, NoMostBought,
        )
        val key = CategoryQuery(Category(id = "c-clothing", name = "Clothing"))

        repository.refreshCache(key)
        val first = repository.cachedPages.value.getValue(key).single().pages
        val ids = first.single().products.map { it.id }
        assertEquals(listOf("linen-shirt", "wool-coat", "denim-jeans"), ids)
        assertEquals("3", first.single().cursorOrNull())

        // The next page starts after the third product: the category has no more, so the page is
        // empty and carries no cursor, and a further refresh loads nothing.
        repository.refreshCache(key)
        val pages = repository.cachedPages.value.getValue(key).single().pages
        assertEquals(listOf(3, 0), pages.map { it.products.size })
        assertNull(pages.last().cursorOrNull())
        repository.refreshCache(key)
        assertEquals(2, repository.cachedPages.value.getValue(key).single().pages.size)
        assertEquals(ids, repository.findCachedProducts { true }.map { it.id })
    }

    private object NoRecommendations : SettingsEntryMarker { override fun reset() {} }
    private object NoMostBought : SettingsItemMarker { override fun reset() {} }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
