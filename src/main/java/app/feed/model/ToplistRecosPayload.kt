/*
 * Wraps a nullable ToplistEntries under toplist inside RecosDataPayload; equality follows toplist
 * alone, and null hashes to 0.
 */
package app.feed.model

class ToplistRecosPayload(
    val toplist: ToplistEntries?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToplistRecosPayload) return false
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
