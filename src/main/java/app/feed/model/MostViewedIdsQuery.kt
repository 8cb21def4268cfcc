/*
 * Describes a GraphQL query whose only variable is limit and whose response RecosRootAdapter
 * decodes into RecosDataPayload. serializeMostViewedIdsQuery writes the variables, and the query
 * text comes from a QueryDocumentProvider kept once in the companion. name() and id() return the
 * same constants for every instance, so equal limits mean equal queries.
 */
package app.feed.model

import app.bookmarks.QueryDocumentProvider
import app.feed.adapter.RecosRootAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class MostViewedIdsQuery(
    val limit: Int
) : NostoQuery<RecosDataPayload> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        serializeMostViewedIdsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostViewedIdsQuery(limit=$limit)"
    }

    override fun adapter(): Adapter<RecosDataPayload> {
        // obj() turns RecosRootAdapter into an object adapter for the response's data object.
        return RecosRootAdapter.obj()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostViewedIdsQuery) return false
        if (limit != other.limit) return false
        return true
    }

    override fun hashCode(): Int {
        // Returns limit unchanged, consistent with equals; two queries with limit 20 both hash to
        // 20.
        return limit
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    companion object {
        const val OPERATION_ID = "3f0224f6539f2f587eb9c546a0caea4512f189a8449d775186ea44d2855bac7a"
        const val OPERATION_NAME = "MostViewedIds"

        // Supplies the query document text.
        val OPERATION_INFO = QueryDocumentProvider(26, 0)
    }
}
