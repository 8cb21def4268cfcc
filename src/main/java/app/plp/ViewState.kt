/*
 * Immutable snapshot of the product list screen. The loaders and collectors change it through copy
 * inside mutableState.update, and each one sets its own fields, such as the basket count, the
 * filter flags or the header content.
 */
package app.plp

import app.filter.paging.CategoryQuery

import com.dorravex.model.api.Category
import com.dorravex.model.api.FeaturedContent
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme
import com.dorravex.model.theme.product.ProductCardOrientation

data class ViewState(
    val isLoading: Boolean,
    val title: String,
    val category: CategoryQuery?,
    val orientation: ProductCardOrientation,
    val hasFiltersApplied: Boolean,
    val filterCount: Int,
    val relatedCategories: List<Category>,
    val chosenCustomColumnSize: CustomColumnSizeButtonTheme?,
    val featuredContent: FeaturedContent?,
    val editorialContent: EditorialPlpContent?,
    val searchContent: SearchPlpContent?,
    val basketTotalCount: Int?,
)
