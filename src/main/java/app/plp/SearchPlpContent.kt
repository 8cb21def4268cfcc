package app.plp

/**
 * Header of a search product list: a title and the query searched for.
 */
data class SearchPlpContent(
    val title: String,
    val searchQuery: String,
)
