/*
 * Describes a GraphQL query with a limit and a list of tags, whose response RecosHolderAdapter
 * decodes into RecosDataEnvelope. Variables are written by serializeMostBoughtIdsWithTagsQuery,
 * and the text comes from a TaggedQueryDocumentProvider held in the companion and shared by every
 * instance. id() and name() are constants, so only limit and tags separate instances.
 */
package app.feed.model

import app.bookmarks.TaggedQueryDocumentProvider
import app.feed.adapter.RecosHolderAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class MostBoughtIdsWithTagsQuery(
    val limit: Int,
    val tags: List<String?>
) : NostoQuery<RecosDataEnvelope> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        serializeMostBoughtIdsWithTagsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostBoughtIdsWithTagsQuery(limit=$limit, tags=$tags)"
    }

    override fun adapter(): Adapter<RecosDataEnvelope> {
        return RecosHolderAdapter.obj()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostBoughtIdsWithTagsQuery) return false
        if (limit != other.limit) return false
        // List equality goes element by element and in order, so tags [a, b] and [b, a] make
        // unequal queries, and a null entry matches only a null entry.
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes the same two fields that equals compares, and Int overflow wraps around; for
        // example, limit 2 with an empty tag list, whose hash is 1, gives 2 * 31 + 1 = 63.
        return limit * 31 + tags.hashCode()
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    companion object {
        const val OPERATION_ID = "c06ee5b00ab031357b8f85a3f258a32651ce81906d2636f982f1988dd2410594"
        const val OPERATION_NAME = "MostBoughtIdsWithTags"

        // Supplies the query document text.
        val OPERATION_INFO = TaggedQueryDocumentProvider(25, 0)
    }
}
