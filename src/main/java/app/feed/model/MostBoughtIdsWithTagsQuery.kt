package app.feed.model

import app.bookmarks.TaggedQueryDocumentProvider
import app.feed.adapter.RecosHolderAdapter
import app.product.ui.AppUtils

class MostBoughtIdsWithTagsQuery(
    val limit: Int,
    val tags: List<String?>
) : y9.w_2<RecosDataEnvelope> {

    /**
     * Field writing is delegated to AppUtils, with the writer and adapters passed through
     * unchanged.
     */
    override fun a(writer: ca.e_2, customScalarAdapters: y9.j_2) {
        AppUtils.serializeMostBoughtIdsWithTagsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostBoughtIdsWithTagsQuery(limit=$limit, tags=$tags)"
    }

    override fun b(): y9.q_2<RecosDataEnvelope> {
        return y9.c_2.c(RecosHolderAdapter.INSTANCE)
    }

    override fun c(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostBoughtIdsWithTagsQuery) return false
        if (limit != other.limit) return false
        // Tags compare in order, so [a, b] and [b, a] make two different queries.
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: limit 2 with an empty tags list (list hash 1) gives 2*31+1 = 63.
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
