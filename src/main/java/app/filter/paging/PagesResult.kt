package app.filter.paging

import app.filter3.ProductFilterOptions
import com.dorravex.model.api.product.Product

/**
 * One emission of ProductPagesRepository.pagesFlow: the filter options in force and the entry
 * cached under them for the source, null until its first page is loaded.
 */
data class PagesResult(
    val filterOptions: ProductFilterOptions,
    val entry: FilterOptionPages?,
) {
    /** The products of the newest page; the list screens append each one. */
    val items: List<Product> get() = entry?.pages?.lastOrNull()?.products.orEmpty()

    /** The cursor of the next page, null when the newest page is the last one. */
    val paginationParams: String? get() = entry?.pages?.lastOrNull()?.cursorOrNull()

    /** True when the load failed: loadPage keeps a failed load as an entry with no pages. */
    val error: Boolean get() = entry != null && entry.pages.isEmpty()
}
