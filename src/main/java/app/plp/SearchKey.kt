/*
 * Parcelable ProductListState key for a search, where showSearchHeader decides whether
 * CategoryLoader builds a search header.
 */
package app.plp

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchKey(
    val searchQuery: String,
    val showSearchHeader: Boolean,
) : ProductListState() {

    override fun toString(): String = "Search(searchQuery=$searchQuery, showSearchHeader=$showSearchHeader)"
}
