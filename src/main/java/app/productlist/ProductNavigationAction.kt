package app.productlist

import app.plp.CategoryKey
import app.plp.SearchKey
import app.navigation.ProductNavigator
import app.ui4.AppNavigator

/**
 * Opens a filter or sort dialog on the navigator for the list described by options, with case
 * choosing which one. Cases 0 and 2 open the filter dialog, while 1 and any other value open the
 * sort dialog. Each passes the category id when purpose is a CategoryKey and the search query when
 * it is a SearchKey, and null otherwise.
 */
class ProductNavigationAction(
    private val options: ProductListFragmentOptions,
    private val navigator: ProductNavigator,
    private val case: Int,
) : Function0<Unit> {
    override fun invoke() {
        // The navigator must be an AppNavigator at run time, or the cast in each branch throws
        // ClassCastException.
        when (case) {
            0 -> {
                val categoryId = (options.purpose as? CategoryKey)?.categoryId
                val searchQuery = (options.purpose as? SearchKey)?.searchQuery
                (navigator as AppNavigator).showFilterDialog(categoryId, searchQuery)
            }

            1 -> {
                val categoryId = (options.purpose as? CategoryKey)?.categoryId
                val searchQuery = (options.purpose as? SearchKey)?.searchQuery
                (navigator as AppNavigator).showSortDialog(categoryId, searchQuery)
            }

            2 -> {
                val categoryId = (options.purpose as? CategoryKey)?.categoryId
                val searchQuery = (options.purpose as? SearchKey)?.searchQuery
                (navigator as AppNavigator).showFilterDialog(categoryId, searchQuery)
            }
            else -> {
                val categoryId = (options.purpose as? CategoryKey)?.categoryId
                val searchQuery = (options.purpose as? SearchKey)?.searchQuery
                (navigator as AppNavigator).showSortDialog(categoryId, searchQuery)
            }
        }
    }
}
