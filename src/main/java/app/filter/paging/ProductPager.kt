/*
 * Loads one page of products by picking an API call from the query state, the page key type and
 * the filters-v2 flag. fetchProductPage tests its cases in order, and the first match wins. For
 * category cursors, a true flag uses searchProducts, and a false flag with non-default filters
 * builds a tag query. Every other category cursor uses the plain filtered fetch. When a call
 * returns a bare list, the next cursor is the last product's shopifyCursor.
 */
package app.filter.paging

import app.basket.util.getSelectedSortOrder
import app.basket.util.toFilterMap
import app.filter3.ProductFilterOptions
import app.network2.VennApiClient
import app.product2.VennConfig
import com.dorravex.model.api.Tag
import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.SortBy
import com.dorravex.model.api.product.PagedProducts
import com.dorravex.model.api.product.Product

class ProductPager(
    private val vennConfig: VennConfig,
    private val vennEndPoint: VennApiClient,
) {
    suspend fun fetchProductPage(
        id: PageKey,
        stateBase: StateBase,
        productFilterOptions: ProductFilterOptions,
    ): PagedProducts {
        // Numbered search pages request 20 items each, and a null response becomes an empty list.
        return if (stateBase is SearchQuery && id is NumberValue) {
            val products = vennEndPoint.fetchWithParams(
                page = id.value,
                query = stateBase.query,
                limit = 20,
                sortBy = getSelectedSortOrder(productFilterOptions),
                filters = productFilterOptions.toFilterMap()
            ) ?: emptyList()

            // An empty list has no last product, so the page gets a null cursor.
            PagedProducts(products, products.lastOrNull()?.shopifyCursor)
        } else if (stateBase is SearchQuery && id is Cursor) {
            // The response supplies its own next cursor and total count. A null response gives an
            // empty page with both values null.
            vennEndPoint.fetchDetails(
                query = stateBase.query,
                limit = 20,
                after = id.value,
                sortBy = getSelectedSortOrder(productFilterOptions),
                filters = productFilterOptions.toFilterMap()
            ).let { PagedProducts(it?.products.orEmpty(), it?.nextCursor, totalProducts = it?.totalProducts) }
        } else if (stateBase is CategoryQuery && id is Cursor && vennConfig.getInfoConfig().useFiltersV2 == true) {

            // The API returns the whole PagedProducts here; a null result falls back to an empty
            // page with no cursor.
            vennEndPoint.searchProducts(
                after = id.value,
                sortBy = getSelectedSortOrder(productFilterOptions),
                collection = stateBase.category.id,
                filters = productFilterOptions.toFilterMap()
            ) ?: PagedProducts(emptyList(), null)


        } else if (
            stateBase is CategoryQuery && id is Cursor &&
            vennConfig.getInfoConfig().useFiltersV2 == false &&
            productFilterOptions != ProductFilterOptions.DEFAULT
        ) {
            // Reached only when the flag is exactly false and the filter options differ from
            // DEFAULT.
            val products = loadCategoryFilters(
                category = stateBase,
                cursor = id,
                filterOptions = productFilterOptions
            )

            PagedProducts(products, products.lastOrNull()?.shopifyCursor)
        } else if (stateBase is CategoryQuery && id is NumberValue) {
            val products = vennEndPoint.fetchPage(
                page = id.value,
                limit = 20,
                categoryId = stateBase.category.id,
            ) ?: emptyList()

            PagedProducts(products, products.lastOrNull()?.shopifyCursor)
        } else if (stateBase is CategoryQuery && id is Cursor) {
            // Category cursors also land here when the flag is null, or when it is false and the
            // filters equal DEFAULT.
            val products = vennEndPoint.fetchFiltered(
                categoryId = stateBase.category.id,
                limit = 20,
                after = id.value,
            ) ?: emptyList()

            PagedProducts(products, products.lastOrNull()?.shopifyCursor)
        } else {
            // Any other pairing, such as RecommendedQuery or TrendingNowQuery, returns an empty
            // page with no cursor.
            PagedProducts(emptyList(), null)
        }
    }

    private suspend fun loadCategoryFilters(
        category: CategoryQuery,
        filterOptions: ProductFilterOptions,
        cursor: Cursor,
    ): List<Product> {
        // The sort comes from the first value of the first filter group. A missing or unrecognised
        // value falls back to Recommended.
        val sortOrder = filterOptions.filterGroups
            .firstOrNull()?.values?.firstOrNull()?.value?.value()
        val sortBy = when (sortOrder) {
            "MOST_POPULAR" -> SortBy.MostPopular
            "PRICE_LOW_TO_HIGH" -> SortBy.PriceLowHigh
            "PRICE_HIGH_TO_LOW" -> SortBy.PriceHighLow
            "RECOMMENDED" -> SortBy.Recommended
            "NEW" -> SortBy.New
            else -> SortBy.Recommended
        }

        // Both price orders map to PRICE and are told apart only by the reverse flag below.
        val sortVal = when (sortBy) {
            SortBy.Recommended -> "RELEVANCE"
            SortBy.Alphabetically, SortBy.AlphabeticallyDescending -> "Alphabetically"
            SortBy.PriceLowHigh, SortBy.PriceHighLow -> "PRICE"
            SortBy.Date, SortBy.DateDescending -> "DATE"
            SortBy.New -> "CREATED"
            SortBy.MostPopular -> "BEST_SELLING"
        }

        val reverse = sortBy == SortBy.PriceHighLow

        // Keeps only groups whose values are all FilterValueId.Other, keyed by group id. A group
        // with no values also passes, because all is true on an empty list.
        val tags = filterOptions.filterGroups
            .filter { it.values.all { value -> value.value is FilterValueId.Other } }
            .map { group -> group.id to group.values.map { value -> Tag(value.name, value.value.value()) } }
            .toMap()

        // Combines the category tags and the selected tag filters into one quoted query
        val filterString = if (tags.isNotEmpty()) {
            // The first part ANDs the category's own tags. If the category has no tags this part
            // is empty, and it is dropped below.
            val queryParts = mutableListOf(
                category.category.tags.joinToString(" AND ") { tag -> "tag:${tag.value}" }
            )
            // Tags within each group are ORed together, and the groups are then ANDed.
            for (key in tags.keys) {
                tags[key]?.let { groupTags ->
                    queryParts.add(groupTags.joinToString(" OR ") { tag -> "tag:${tag.value}" })
                }
            }
            // For example, category tags a,b and one group c,d give "(tag:a AND tag:b) AND (tag:c
            // OR tag:d)" inside quotes. If no non-empty part remains, the result is null.
            queryParts
                .filter { it.isNotEmpty() }
                .joinToString(" AND ") { "($it)" }
                .takeIf { it.isNotEmpty() }
                ?.let { "\"$it\"" }
        } else null

        // An empty cursor value is sent as a null after. A null response becomes an empty list.
        return vennEndPoint.fetchSettings(
            after = cursor.value.takeIf { it.isNotEmpty() },
            categoryId = category.category.id,
            sortBy = sortVal,
            reverse = reverse,
            filters = filterString,
        ).orEmpty()
    }

}
