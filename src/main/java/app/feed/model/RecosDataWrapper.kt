/*
 * Query data holding a nullable RelatedData under recos; equals compares recos, hashCode gives 0
 * when it is null, and toString prints Data(recos=...).
 */
package app.feed.model

import com.apollographql.apollo3.api.Query
class RecosDataWrapper(
    val recos: RelatedData?
) : Query.Data {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecosDataWrapper) return false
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
