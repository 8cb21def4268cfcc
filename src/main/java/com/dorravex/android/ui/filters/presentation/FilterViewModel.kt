package com.dorravex.android.ui.filters.presentation

import androidx.appcompat.app.OneShotEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.FilterRepository
import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState
import app.filters.state.FilterViewModelHelper
import app.filters.state.FilterViewState
import app.filters.state.ObserveFilterCollectionJob
import app.filters.state.SubmitSelectedFiltersJob
import app.filter.FilterTypeMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the filter and sort screens of one product list. The groups come from the
 * repository's loaded options marked with the published selection; applying publishes the
 * selected values and asks the screen to close.
 */
class FilterViewModel(
    val repository: FilterRepository,
    private val helper: FilterViewModelHelper,
    private val mapper: FilterTypeMapper,
) : ViewModel() {

    val viewState: MutableStateFlow<FilterViewState> =
        MutableStateFlow(FilterViewState(isLoading = true, filterGroups = emptyList(), categoryId = "", dismiss = null))

    val categoryId: String
        get() = viewState.value.categoryId

    private var observeJob: Job? = null

    /**
     * The collection is the category id, or the search query when there is no category.
     */
    fun initialize(categoryId: String?, query: String?, keepSelection: Boolean) {
        val collection = categoryId ?: query ?: ""
        viewState.value = viewState.value.copy(isLoading = true, categoryId = collection, dismiss = null)
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            ObserveFilterCollectionJob(this@FilterViewModel, collection, if (categoryId == null) query else null, keepSelection).observe()
        }
    }

    fun loadFilters(categoryId: String?, query: String?, keepSelection: Boolean) {
        initialize(categoryId, query, keepSelection)
    }

    fun onGroupClicked(group: FilterGroupState) {
        viewState.value = viewState.value.copy(
            filterGroups = viewState.value.filterGroups.map { it.copy(isSelected = it.id == group.id) },
        )
    }

    fun onGroupSelected(group: FilterGroupState) {
        onGroupClicked(group)
    }

    /**
     * In a multi-selection group the value toggles; otherwise it becomes the group's only
     * selected value. A selected value that can't be removed stays selected.
     */
    fun onFilterValueClicked(group: FilterGroupState, value: FilterGroupValueState) {
        viewState.value = viewState.value.copy(
            filterGroups = viewState.value.filterGroups.map { state ->
                if (state.id != group.id) {
                    state
                } else {
                    state.copy(valueStates = state.valueStates.map {
                        when {
                            it.key == value.key -> it.copy(isSelected = !it.isSelected || !it.canBeRemoved)
                            state.supportsMultiSelection -> it
                            else -> it.copy(isSelected = false)
                        }
                    })
                }
            },
        )
    }

    fun selectFilterType(group: FilterGroupState, value: FilterGroupValueState) {
        onFilterValueClicked(group, value)
    }

    fun onApplyClicked() {
        viewModelScope.launch { SubmitSelectedFiltersJob(this@FilterViewModel).submit() }
    }

    fun applyFilters() {
        onApplyClicked()
    }

    fun onFiltersDismiss() {
        dismissFilters()
    }

    fun dismissFilters() {
        viewState.value = viewState.value.copy(dismiss = OneShotEvent(Unit))
    }
}
