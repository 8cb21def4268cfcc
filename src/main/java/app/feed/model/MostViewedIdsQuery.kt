package app.feed.model

import app.bookmarks.QueryDocumentProvider
import app.feed.adapter.RecosRootAdapter
import app.util.AppUtils

class MostViewedIdsQuery(
    val limit: Int
) : y9.w_2<RecosDataPayload> {

    /**
     * Field writing is delegated to AppUtils; this class only passes itself along with the writer.
     */
    override fun a(writer: ca.e_2, customScalarAdapters: y9.j_2) {
        AppUtils.serializeMostViewedIdsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostViewedIdsQuery(limit=$limit)"
    }

    override fun b(): y9.q_2<RecosDataPayload> {
        return y9.c_2.c(RecosRootAdapter.INSTANCE)
    }

    override fun c(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostViewedIdsQuery) return false
        if (limit != other.limit) return false
        return true
    }

    /**
     * The hash is limit itself. No range is checked, so zero or negative limits pass through
     * unchanged.
     */
    override fun hashCode(): Int {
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
