/*
 * Builds the header part of the product list state from a key. The key is first resolved through
 * handleAction into a query. A CategoryQuery fills the title, related categories, featured content
 * and an optional editorial header. A SearchKey with its flag set gets a search header. It then
 * applies the theme's first custom column size, sends a viewed_collection analytics event for
 * categories, and finally follows filter state for category or search queries. The filter
 * collection comes last because load stays suspended in it until that flow completes.
 */
package app.plp

import app.filter.paging.CategoryQuery
import app.filter.paging.SearchQuery
import app.filter3.ProductFilterOptions

import com.dorravex.presentation.plp.ProductsListViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

private class CategoryLoader(
    private val viewModel: ProductsListViewModel,
    private val key: ProductListState,
) {

    suspend fun load() {
        val category = viewModel.handleAction(key)
        val isCategory = category is CategoryQuery
        // Editorial header is only shown when the first "editorial_plp" meta field is "true"
        val editorialContent = if (isCategory && category.category.metaFields.firstOrNull {
                it.key == "editorial_plp"
            }?.value == "true") EditorialPlpContent(
            category.category.name,
            category.category.metaFields.firstOrNull { it.key == "editorial_plp_image" }?.value,
            category.category.metaFields.firstOrNull { it.key == "editorial_plp_product_count" }?.value?.toInt(),
            category.category.metaFields.firstOrNull { it.key == "editorial_plp_body" }?.value
        ) else null
        // Only a SearchKey with showSearchHeader set gets a header, built with an empty first
        // argument and the raw query text.
        val searchContent = if (key is SearchKey && key.showSearchHeader) SearchPlpContent("", key.searchQuery) else null

        // Non-category results set the title to empty and clear category, related categories and
        // featured content, so data from an earlier category is overwritten.
        viewModel.mutableState.update {
            it.copy(
                title = if (isCategory) category.category.name else "",
                category = if (isCategory) category else null,
                relatedCategories = if (isCategory) category.category.relatedCategories else emptyList(),
                featuredContent = if (isCategory) category.category.featuredContent else null,
                editorialContent = editorialContent,
                searchContent = searchContent
            )
        }

        // Only an explicit true enables this, so a missing theme section counts as disabled.
        val themeColumnSizeEnabled =
            viewModel.vennConfig.getTheme().productListTheme?.navigationBar?.isCustomColumnSizeEnabled == true

        if (themeColumnSizeEnabled) {
            viewModel.mutableState.update {
                it.copy(
                    chosenCustomColumnSize = viewModel.vennConfig.getTheme()
                        .productListTheme?.customColumnSizeButtons?.get(0),
                )
            }
        }

        if (isCategory) {
            val id = category.category.id
            val name = category.category.name
            viewModel.analytics.sendEvent(
                "viewed_collection",
                mapOf(
                    "collection_id" to id,
                    "collection_name" to name,
                )
            )
        }

        if (isCategory || category is SearchQuery) {
            // Filter state is keyed by the category id for categories and by the query text for
            // searches. collectLatest drops an unfinished update when newer filter state arrives.
            viewModel.filterOptionsService.getFilterState((category as? CategoryQuery)?.category?.id ?: (category as? SearchQuery)?.query ?: "").collectLatest { filterState ->
                viewModel.mutableState.update {
                    // A state that differs from DEFAULT only by a SortBy group reports
                    // hasFiltersApplied true with filterCount 0.
                    val hasFilters = filterState != ProductFilterOptions.DEFAULT
                    // Sorting is not counted as an applied filter
                    val filterCount = filterState.filterGroups.filter { it.id != "SortBy" }.size
                    it.copy(
                        hasFiltersApplied = hasFilters,
                        filterCount = filterCount
                    )
                }
            }
        }
    }
}
