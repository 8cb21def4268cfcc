package app.filters.state

import androidx.appcompat.app.q0_2

/**
 * isLoading turns false once the first combined filter data has been collected.
 */
data class FilterViewState(
        val isLoading: Boolean,
        val filterGroups: List<FilterGroupState>,
        val categoryId: String,
        val dismiss: q0_2?
) {

    override fun toString() =
        "ViewState(isLoading=$isLoading, filterGroups=$filterGroups, categoryId=$categoryId, dismiss=$dismiss)"
}
