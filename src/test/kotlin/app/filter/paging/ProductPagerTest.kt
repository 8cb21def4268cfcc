package app.filter.paging

import android.app.Application
import app.di.InfoConfigFileCache
import app.di.InfoConfigRepository2
import app.filter3.FilterGroup2
import app.filter3.FilterType
import app.filter3.FilterValue2
import app.filter3.ProductFilterOptions
import app.network2.LocalBackend
import app.network2.VennApiClient
import com.dorravex.model.api.Category
import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The product list (job 15) and search results (job 17) load their pages through the pager against
// the backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPagerTest {

    private fun pager(): ProductPager {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { })
        return ProductPager(InfoConfigRepository2(cache), VennApiClient(LocalBackend.retrofit(context)))
    }

    // Job 15: a category's page by cursor holds its products in order; the next cursor is the last
    // product's, and the page after it is empty.
    @Test
    fun categoryPagesFollowTheLastProductsCursor() = runBlocking {
        val category = CategoryQuery(Category(id = "c-clothing", name = "Clothing"))
        val first = pager().fetchProductPage(Cursor(""), category, ProductFilterOptions.DEFAULT)
        assertEquals(listOf("linen-shirt", "wool-coat", "denim-jeans"), first.products.map { it.id })
        assertEquals("3", first.nextCursor)

        val next = pager().fetchProductPage(Cursor(first.nextCursor!!), category, ProductFilterOptions.DEFAULT)
        assertEquals(emptyList<String>(), next.products.map { it.id })
    }

    // Job 17: search results by cursor come in the chosen sort order, with the total count.
    @Test
    fun searchResultsComeInTheChosenSortOrder() = runBlocking {
        val byPriceDown = ProductFilterOptions(listOf(
            FilterGroup2("SortBy", "Sort By", FilterType.MULTI, listOf(
                FilterValue2("Price, high to low", FilterValueId.SortOrderId(KnownSortOrderId.PRICE_HIGH_TO_LOW), false),
            )),
        ))
        val page = pager().fetchProductPage(Cursor(""), SearchQuery("vexa"), byPriceDown)
        assertEquals(listOf("wool-coat", "denim-jeans"), page.products.map { it.id })
        assertEquals("2", page.totalProducts)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
