/*
 * Top-level response data of MostViewedIdsQuery, holding a nullable ToplistRecosPayload; equality
 * and hashing follow recos only, and a null recos hashes to 0.
 */
package app.feed.model

import com.apollographql.apollo3.api.Query
class RecosDataPayload(
    val recos: ToplistRecosPayload?
) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecosDataPayload) return false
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
