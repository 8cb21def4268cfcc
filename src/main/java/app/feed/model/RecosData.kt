/*
 * Top-level response data of MostBoughtIdsQuery, holding a nullable ToplistRecos; equality and
 * hash follow recos alone, and null hashes to 0.
 */
package app.feed.model

import com.apollographql.apollo3.api.Query
class RecosData(
    val recos: ToplistRecos?
) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecosData) return false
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
