package app.plp

/**
 * Both values are held as text. Neither is parsed here.
 */
data class SearchPLPContent(
        val searchCount: String,
        val searchQuery: String
)
