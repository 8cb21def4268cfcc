package app.filter.paging

data class SearchQuery(val query: String) : StateBase() {
    /**
     * toString prints the raw query text under the label "Search".
     */
    override fun toString(): String = "Search(query=$query)"
}
