/*
 * Resets the view model's category to ProductFilterOptions.DEFAULT through the repository, then
 * dismisses the filter screen, publishing first.
 */
package app.filters.state

import com.dorravex.android.ui.filters.presentation.FilterViewModel
import app.filter3.ProductFilterOptions

internal class ClearFiltersJob(
    private val viewModel: FilterViewModel,
) {

    suspend fun clear() {
        viewModel.repository.publishFilters(
            viewModel.categoryId,
            ProductFilterOptions.DEFAULT,
        )
        viewModel.dismissFilters()
    }
}
