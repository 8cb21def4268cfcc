package app.feed.model

import app.bookmarks.TaggedQueryDocumentProvider
import app.feed.adapter.ProductRecosAdapter
import injection.ViewUtils

class RelatedProductIdsWithTagsQuery(
    val limit: Int,
    val ids: List<String?>,
    val tags: List<String?>
) : y9.w_2<RelatedRecosData> {

    override fun a(writer: ca.e_2, customScalarAdapters: y9.j_2) {
        ViewUtils.serializeRelatedProductIdsWithTagsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "RelatedProductIdsWithTagsQuery(ids=$ids, limit=$limit, tags=$tags)"
    }

    override fun b(): y9.q_2<RelatedRecosData> {
        return y9.c_2.c(ProductRecosAdapter.INSTANCE)
    }

    override fun c(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedProductIdsWithTagsQuery) return false
        // Both lists are compared element by element in order, so reordered ids or tags make a
        // different query.
        if (ids != other.ids) return false
        if (limit != other.limit) return false
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: empty ids and tags (each list hashes to 1) with limit 5 give (1*31+5)*31+1 =
        // 1117. Int overflow wraps, and equal queries still hash alike.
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
