/*
 * Describes a GraphQL query whose only variable is limit and whose response RecosListAdapter
 * decodes into RecosData. Writing variables is handed to serializeMostBoughtIdsQuery, and the
 * query text comes from OPERATION_INFO, which is held once in the companion and shared by every
 * instance. id() and name() return fixed constants, so limit is the only value that tells two
 * instances apart.
 */
package app.feed.model

import app.bookmarks.QueryDocumentProvider
import app.feed.adapter.RecosListAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class MostBoughtIdsQuery(
    val limit: Int
) : NostoQuery<RecosData> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        serializeMostBoughtIdsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostBoughtIdsQuery(limit=$limit)"
    }

    override fun adapter(): Adapter<RecosData> {
        // obj() wraps RecosListAdapter as an object adapter for the response's data object.
        return RecosListAdapter.obj()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostBoughtIdsQuery) return false
        if (limit != other.limit) return false
        return true
    }

    override fun hashCode(): Int {
        // Returns limit unchanged, which agrees with equals because equals compares nothing else;
        // a limit of 10 hashes to 10.
        return limit
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    companion object {
        const val OPERATION_ID = "84a8f131e9a86214274ee07f65c84af70bbde2921dedd9d50bfad1ac7f11f1f2"
        const val OPERATION_NAME = "MostBoughtIds"

        // Supplies the query document text.
        val OPERATION_INFO = QueryDocumentProvider(25, 0)
    }
}
