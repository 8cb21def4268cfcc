package app.filter.paging

data class SearchQuery(val query: String) : StateBase() {
    /** A search for a term as a screen reads it: a missing term searches for the empty query. */
    constructor(searchTerm: CharSequence?) : this(searchTerm?.toString().orEmpty())

    /**
     * toString prints the raw query text under the label "Search".
     */
    override fun toString(): String = "Search(query=$query)"
}
