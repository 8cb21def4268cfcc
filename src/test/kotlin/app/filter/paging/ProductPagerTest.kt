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
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The product list and search results load their pages through the pager against
// the backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductPagerTest {

    private fun pager(useFiltersV2: Boolean? = null): ProductPager {
        val context = RuntimeEnvironment.getApplication()
        val cache = InfoConfigFileCache(context)
        cache.save(buildJsonObject { useFiltersV2?.let { put("useFiltersV2", it) } })
        return ProductPager(InfoConfigRepository2(cache), VennApiClient(LocalBackend.retrofit(context)))
    }

    // A category's page by cursor holds its products in order; the next cursor is the last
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

    // Search results by cursor come in the chosen sort order, with the total count.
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

    // The chosen filters narrow the category's list, in the chosen order: tags in the sorted
    // list of a store without filters v2, a filter group's value in the filtered list of one with it.
    @Test
    fun chosenFiltersSelectTheCategorysProducts() = runBlocking {
        val category = CategoryQuery(Category(id = "c-clothing", name = "Clothing"))
        fun options(group: String, vararg values: String) = ProductFilterOptions(listOf(
            FilterGroup2("SortBy", "Sort By", FilterType.MULTI, listOf(
                FilterValue2("Price, high to low", FilterValueId.SortOrderId(KnownSortOrderId.PRICE_HIGH_TO_LOW), false),
            )),
            FilterGroup2(group, group, FilterType.MULTI, values.map { FilterValue2(it, FilterValueId.Other(it), false) }),
        ))

        val byTag = pager(useFiltersV2 = false).fetchProductPage(Cursor(""), category, options("tags", "tops", "bottoms"))
        assertEquals(listOf("denim-jeans", "linen-shirt"), byTag.products.map { it.id })
        val bySize = pager(useFiltersV2 = true).fetchProductPage(Cursor(""), category, options("size", "L"))
        assertEquals(listOf("wool-coat", "linen-shirt"), bySize.products.map { it.id })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
