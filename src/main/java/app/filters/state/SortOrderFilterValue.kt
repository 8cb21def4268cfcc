/*
 * Label for a sort order value, carrying its KnownSortOrderId.
 */
package app.filters.state

import com.dorravex.model.api.filter.KnownSortOrderId

data class SortOrderFilterValue(
    val knownSortOrderId: KnownSortOrderId
) : QueryParams() {

    override fun toString() = "SortOrder(knownSortOrderId=$knownSortOrderId)"
}
