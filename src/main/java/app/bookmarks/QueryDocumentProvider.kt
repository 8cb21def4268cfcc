package app.bookmarks

/**
 * The text of a recommendation query's GraphQL document, kept by the app under an index ([id],
 * [variant]) instead of beside the query. The documents are not in the app's code, and the app sends
 * each query by its operation name, id and variables, so the document handed to the client is empty.
 */
class QueryDocumentProvider(val id: Int, val variant: Int) {
    fun document(): String = ""
}

/** The same provider, as the tagged recommendation queries name it. */
typealias TaggedQueryDocumentProvider = QueryDocumentProvider
