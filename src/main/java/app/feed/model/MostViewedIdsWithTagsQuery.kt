/*
 * Describes a GraphQL query with a limit and a tag list, whose response RecosSectionAdapter
 * decodes into RecosDataBody. Variables go through serializeMostViewedIdsWithTagsQuery, and the
 * text comes from a TaggedQueryDocumentProvider shared by every instance through the companion.
 * Because name() and id() are constants, only limit and tags make instances differ.
 */
package app.feed.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.bookmarks.TaggedQueryDocumentProvider
import app.feed.adapter.RecosSectionAdapter

class MostViewedIdsWithTagsQuery(
    val limit: Int,
    val tags: List<String?>
) : NostoQuery<RecosDataBody> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        serializeMostViewedIdsWithTagsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostViewedIdsWithTagsQuery(limit=$limit, tags=$tags)"
    }

    override fun adapter(): Adapter<RecosDataBody> {
        return RecosSectionAdapter.obj()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostViewedIdsWithTagsQuery) return false
        if (limit != other.limit) return false
        // Tags are compared as lists, so their order counts: [x, y] does not equal [y, x], while
        // two [null] lists are equal.
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields that equals compares; for example, limit 3 with an empty tag
        // list, which hashes to 1, gives 3 * 31 + 1 = 94, and Int overflow wraps.
        return limit * 31 + tags.hashCode()
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    companion object {
        const val OPERATION_ID = "e3fede07d3210ae459f0ad938ccb19d3ac84dacdf1d00e030e436fd6b2020789"
        const val OPERATION_NAME = "MostViewedIdsWithTags"

        // Supplies the query document text.
        val OPERATION_INFO = TaggedQueryDocumentProvider(26, 0)
    }
}
