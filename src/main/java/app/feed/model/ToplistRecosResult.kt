/*
 * Wraps a nullable ToplistItems under toplist inside RecosDataEnvelope; equality compares only
 * toplist, and null hashes to 0.
 */
package app.feed.model

class ToplistRecosResult(
    val toplist: ToplistItems?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistRecosResult) return false
        if (toplist != other.toplist) return false
        return true
    }

    override fun hashCode(): Int {
        return toplist.hashCode()
    }

    override fun toString(): String {
        return "Recos(toplist=$toplist)"
    }
}
