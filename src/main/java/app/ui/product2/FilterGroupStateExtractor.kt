/*
 * Function object mapping a filter group state to its id.
 */
package app.ui.product2

import app.filters.state.FilterGroupState

object FilterGroupStateExtractor : (FilterGroupState) -> Any? {
    override fun invoke(filterGroupState: FilterGroupState): Any? = filterGroupState.id
}
