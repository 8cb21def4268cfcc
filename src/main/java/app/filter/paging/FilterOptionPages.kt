/*
 * One cached entry: pages loaded for filter options, plus search total.
 */
package app.filter.paging

import app.filter3.ProductFilterOptions

data class FilterOptionPages(
    val filterOptions: ProductFilterOptions,
    val pages: List<ProductPage>,
    val searchTotalProducts: String?,
)
