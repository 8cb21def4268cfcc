/*
 * Holds the filter screen's loading flag, group states, category and optional dismiss event;
 * toString reports it as ViewState.
 */
package app.filters.state

import androidx.appcompat.app.OneShotEvent

data class FilterViewState(
        val isLoading: Boolean,
        val filterGroups: List<FilterGroupState>,
        val categoryId: String,
        val dismiss: OneShotEvent?
) {

    override fun toString() =
        "ViewState(isLoading=$isLoading, filterGroups=$filterGroups, categoryId=$categoryId, dismiss=$dismiss)"
}
