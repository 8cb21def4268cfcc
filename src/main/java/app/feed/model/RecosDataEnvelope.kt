/*
 * Top-level response data of MostBoughtIdsWithTagsQuery, holding a nullable ToplistRecosResult;
 * equality and hash depend only on recos, and null hashes to 0.
 */
package app.feed.model

import com.apollographql.apollo3.api.Query
class RecosDataEnvelope(
    val recos: ToplistRecosResult?
) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecosDataEnvelope) return false
        if (recos != other.recos) return false
        return true
    }

    override fun hashCode(): Int {
        return recos.hashCode()
    }

    override fun toString(): String {
        return "Data(recos=$recos)"
    }
}
