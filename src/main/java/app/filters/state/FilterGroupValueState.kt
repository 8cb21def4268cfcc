/*
 * UI state for one filter value: display label, key and selection flags.
 */
package app.filters.state

data class FilterGroupValueState(
    val label: QueryParams,
    val key: String,
    val isSelected: Boolean,
    val canBeRemoved: Boolean
)
