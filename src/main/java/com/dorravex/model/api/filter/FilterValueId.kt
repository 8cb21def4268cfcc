/*
 * Holds a filter value id as either a known sort order or any other raw string.
 */
package com.dorravex.model.api.filter

sealed class FilterValueId {

    data class SortOrderId(val id: KnownSortOrderId) : FilterValueId()

    data class Other(val id: String) : FilterValueId()

    fun value(): String = when (this) {
        is SortOrderId -> this.id.value
        is Other -> this.id
    }
}
