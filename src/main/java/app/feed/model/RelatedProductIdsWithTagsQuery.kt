/*
 * Describes a GraphQL query taking a limit, a list of ids and a list of tags, whose response
 * ProductRecosAdapter decodes into RelatedRecosData. Variable writing goes through
 * serializeRelatedProductIdsWithTagsQuery, and the text comes from a TaggedQueryDocumentProvider
 * held once in the companion. id() and name() are constants, so only the three constructor values
 * separate instances.
 */
package app.feed.model

import app.bookmarks.TaggedQueryDocumentProvider
import app.feed.adapter.ProductRecosAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class RelatedProductIdsWithTagsQuery(
    val limit: Int,
    val ids: List<String?>,
    val tags: List<String?>
) : NostoQuery<RelatedRecosData> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        serializeRelatedProductIdsWithTagsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        // Prints ids before limit, even though the constructor takes limit first.
        return "RelatedProductIdsWithTagsQuery(ids=$ids, limit=$limit, tags=$tags)"
    }

    override fun adapter(): Adapter<RelatedRecosData> {
        return ProductRecosAdapter.obj()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedProductIdsWithTagsQuery) return false
        // Both lists compare element by element in order, so the same ids in a different order
        // make a different query.
        if (ids != other.ids) return false
        if (limit != other.limit) return false
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes all three fields that equals compares, and Int overflow wraps; for example, empty
        // ids (hash 1), limit 5 and empty tags (hash 1) give (31 + 5) * 31 + 1 = 1117.
        return (ids.hashCode() * 31 + limit) * 31 + tags.hashCode()
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    companion object {
        const val OPERATION_ID = "876128f902f2a799bf0d45be71d939d2b79f977f20bb719dc5d3467614c068ff"
        const val OPERATION_NAME = "RelatedProductIdsWithTags"

        // Supplies the query document text.
        val OPERATION_INFO = TaggedQueryDocumentProvider(27, 0)
    }
}
