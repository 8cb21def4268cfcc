/*
 * Top-level response data of MostViewedIdsWithTagsQuery, holding a nullable ToplistRecosBody;
 * equals and hashCode use recos alone, and null hashes to 0.
 */
package app.feed.model

import com.apollographql.apollo3.api.Query
class RecosDataBody(
    val recos: ToplistRecosBody?
) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecosDataBody) return false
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
