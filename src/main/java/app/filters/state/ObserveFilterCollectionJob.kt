/*
 * Keeps the filter screen's group states in step with one filter collection. It combines the
 * repository's loaded options with the collection's current filter flow and maps each emission to
 * a FilterGroupState list. Each emission is written into the view model's view state with
 * isLoading cleared. The collection's flow entry is seeded with default options before the flows
 * are combined. observe suspends for as long as the combined flow keeps emitting.
 */
package app.filters.state

import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.model.api.filter.FilterValueId
import app.filter3.FilterType
import app.filter3.ProductFilterOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal class ObserveFilterCollectionJob(
    private val viewModel: FilterViewModel,
    private val filterCollection: String,
    private val filterValue: String?,
    private val keepSelection: Boolean,
) {

    suspend fun observe() {
        val repository = viewModel.repository
        val hasFilterValue = filterValue != null
        // Make sure a filter state exists for this collection before observing it
        val filterFlows = repository.filterFlows
        // Seeding only when absent keeps any options already published for this collection.
        if (filterFlows[filterCollection] == null) {
            filterFlows[filterCollection] = MutableStateFlow(ProductFilterOptions.DEFAULT)
        }
        combine(
            repository.loadFilterOptions(filterCollection, hasFilterValue),
            repository.getFilterFlow(filterCollection)
        ) { categoryData, currentFilters ->
            // The sort order group is only offered when kept explicitly or when it is the only group
            val filterGroups = if (keepSelection) {
                // With keepSelection, every loaded group is kept, including the sort order group.
                categoryData.filterGroups
            } else {
                // Grouping by id counts distinct ids. Example: ids venn_sort_order and brand give
                // two entries, so only brand is shown, while venn_sort_order alone is kept.
                val filterGroupMap = categoryData.filterGroups.groupBy { it.id }
                val isSingleFilter = filterGroupMap.size == 1
                if (isSingleFilter) {
                    categoryData.filterGroups
                } else {
                    categoryData.filterGroups.filterNot { it.id == "venn_sort_order" }
                }
            }

            // The index follows the filtered list, so once the sort group is dropped, the next
            // group becomes first.
            filterGroups.mapIndexed { index, filterGroup ->
                val matchingFilterGroup = currentFilters.filterGroups.firstOrNull { it.id == filterGroup.id }
                // Values in the venn_sort_order group are marked non-removable; values in every
                // other group can be removed.
                val canBeRemoved = filterGroup.id != "venn_sort_order"
                // A value is selected when the current filters hold a group with the same id whose
                // values contain its key. The value's isDefault flag decides only when no such
                // group exists. Only the first group in the list is flagged as selected.
                FilterGroupState(
                    id = filterGroup.id,
                    label = filterGroup.title,
                    valueStates = filterGroup.values.map { filterGroupValue ->
                        FilterGroupValueState(
                            label = when (val value = filterGroupValue.value) {
                                is FilterValueId.SortOrderId -> SortOrderFilterValue(value.id)
                                is FilterValueId.Other -> OtherFilterValue(filterGroupValue.name)
                            },
                            key = filterGroupValue.value.value(),
                            isSelected = matchingFilterGroup?.values
                                ?.any { it.value.value() == filterGroupValue.value.value() }
                                ?: filterGroupValue.isDefault,
                            canBeRemoved = canBeRemoved,
                        )
                    },
                    supportsMultiSelection = filterGroup.type == FilterType.MULTI,
                    isSelected = index == 0,
                )
            }
        }
            .collect { filterGroups ->
                viewModel.viewState.value = viewModel.viewState.value.copy(
                    isLoading = false,
                    filterGroups = filterGroups,
                )
            }
    }
}
