/*
 * Wraps a nullable ToplistList under toplist inside RecosDataBody; equality compares only toplist,
 * and null hashes to 0.
 */
package app.feed.model

class ToplistRecosBody(
    val toplist: ToplistList?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistRecosBody) return false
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
