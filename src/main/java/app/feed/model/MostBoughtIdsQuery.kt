package app.feed.model

import app.bookmarks.QueryDocumentProvider
import app.feed.adapter.RecosListAdapter
import app.ui.ViewUtils

class MostBoughtIdsQuery(
    val limit: Int
) : y9.w_2<RecosData> {

    /**
     * Field writing is delegated to ViewUtils; the writer and adapters are passed through
     * unchanged.
     */
    override fun a(writer: ca.e_2, customScalarAdapters: y9.j_2) {
        ViewUtils.serializeMostBoughtIdsQuery(writer, customScalarAdapters, this)
    }

    override fun toString(): String {
        return "MostBoughtIdsQuery(limit=$limit)"
    }

    override fun b(): y9.q_2<RecosData> {
        return y9.c_2.c(RecosListAdapter.INSTANCE)
    }

    override fun c(): String {
        return OPERATION_ID
    }

    override fun d(): String {
        return OPERATION_INFO.document()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MostBoughtIdsQuery) return false
        if (limit != other.limit) return false
        return true
    }

    /**
     * limit is the only field, so the hash is limit itself; MostBoughtIdsQuery(10) hashes to 10.
     */
    override fun hashCode(): Int {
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
