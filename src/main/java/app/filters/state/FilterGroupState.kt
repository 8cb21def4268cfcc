/*
 * UI state for one filter group: its values, selection mode and selected flag.
 */
package app.filters.state

data class FilterGroupState(
    val id: String,
    val label: String,
    val valueStates: List<FilterGroupValueState>,
    val supportsMultiSelection: Boolean,
    val isSelected: Boolean,
)
