/*
 * Turns the current view state back into ProductFilterOptions. Each group with a selected value
 * becomes a FilterGroup2 that holds only its selected values. The result is published for the view
 * model's category, and then the filter screen is dismissed. The view state is read once at the
 * start, so later changes are not included.
 */
package app.filters.state

import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.model.api.filter.FilterValueId
import com.dorravex.model.api.filter.KnownSortOrderId
import app.filter3.FilterGroup2
import app.filter3.FilterType
import app.filter3.FilterValue2
import app.filter3.ProductFilterOptions

internal class SubmitSelectedFiltersJob(
    private val viewModel: FilterViewModel,
) {

    suspend fun submit() {
        val viewState = viewModel.viewState.value
        val filterGroupStates = viewState.filterGroups
        // Groups without any selected value are left out rather than sent empty.
        val filterGroupState = filterGroupStates.filter { filterGroup ->
            filterGroup.valueStates.any { it.isSelected }
        }
        val categoryId = viewModel.categoryId
        // The group type comes from supportsMultiSelection. Sort values are named by their
        // KnownSortOrderId's value, while other values keep their label text and key. isDefault
        // copies isSelected, which is true for every value that passes the filter.
        val groups = filterGroupState.map { filterGroup ->
            FilterGroup2(
                id = filterGroup.id,
                title = filterGroup.label,
                type = if (filterGroup.supportsMultiSelection) FilterType.MULTI else FilterType.SINGLE,
                values = filterGroup.valueStates.filter { it.isSelected }
                    .map { filterValue ->
                        FilterValue2(
                            name = when (val label = filterValue.label) {
                                is SortOrderFilterValue -> KnownSortOrderId.values()
                                    .first { it == label.knownSortOrderId }.value
                                is OtherFilterValue -> label.value
                            },
                            value = when (val label = filterValue.label) {
                                is SortOrderFilterValue -> FilterValueId.SortOrderId(label.knownSortOrderId)
                                is OtherFilterValue -> FilterValueId.Other(filterValue.key)
                            },
                            isDefault = filterValue.isSelected
                        )
                    }
            )
        }

        val newFilterState = ProductFilterOptions(groups)

        viewModel.repository.publishFilters(categoryId, newFilterState)
        // Publishing first hands the new options to the repository before the screen closes.
        viewModel.dismissFilters()
    }
}
