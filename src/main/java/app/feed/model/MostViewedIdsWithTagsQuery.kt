package app.feed.model

import app.basket.util.BasketUtils
import app.bookmarks.TaggedQueryDocumentProvider
import app.feed.adapter.RecosSectionAdapter

class MostViewedIdsWithTagsQuery(
    val limit: Int,
    val tags: List<String?>
) : y9.w_2<RecosDataBody> {

    override fun a(writer: ca.e_2, customScalarAdapters: y9.j_2) {
        // Field writing is delegated to BasketUtils, with the writer and adapters passed through
        // unchanged.
        BasketUtils.serializeMostViewedIdsWithTagsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostViewedIdsWithTagsQuery(limit=$limit, tags=$tags)"
    }

    override fun b(): y9.q_2<RecosDataBody> {
        return y9.c_2.c(RecosSectionAdapter.INSTANCE)
    }

    override fun c(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostViewedIdsWithTagsQuery) return false
        if (limit != other.limit) return false
        // Tags may hold null entries; list equality matches them only against nulls at the same
        // position.
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: limit 3 and tags [null] (list hash 31*1+0 = 31) give 3*31+31 = 124.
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
